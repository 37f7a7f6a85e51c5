// Stand-in for the maker's image binding adapter (named adapter.ImageBindingAdapter and bindingadapter.ImageBindingAdapter in the bindings): loads a url or path into an ImageView with Glide.
package stark.common.basic.bindingadapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class ImageBindingAdapter {

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
