/*
 * Holds typed references to nine views of one inflated layout: two event containers of different
 * kinds, two images, a linear layout, a recycler list and three text views. Each field is final
 * and is set once, in the constructor. That happens after ViewDataBinding's own constructor has
 * stored the binding component, root view and local field count. ActivitySearchDeviceBindingImpl
 * locates the views and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySearchDeviceBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container eventContainer;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final StkLinearLayout noDataLayout;
    @NonNull
    public final StkRecycleView deviceList;
    @NonNull
    public final TextView searchBtn;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView wifiNameText;

    /**
     * Views must arrive in exactly this order. backImage and searchImage share a type, as do the
     * three trailing TextViews, so swapped arguments still compile.
     */
    public ActivitySearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container eventContainer, StkEvent5Container event5Container, ImageView backImage
        , ImageView searchImage, StkLinearLayout noDataLayout, StkRecycleView deviceList, TextView searchBtn
        , TextView resultText, TextView wifiNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventContainer = eventContainer;
        this.event5Container = event5Container;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.noDataLayout = noDataLayout;
        this.deviceList = deviceList;
        this.searchBtn = searchBtn;
        this.resultText = resultText;
        this.wifiNameText = wifiNameText;
    }

}
