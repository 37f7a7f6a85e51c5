/*
 * Feeds a banner carousel with MyBannerBean items; each page shows an image loaded by Glide and a
 * title. onCreateHolder inflates item_movie_banner, and ImageTitleHolder looks up its two views
 * once. After that, onBindView only has to fill those views from the bean for the page.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import flc.ast.bean.MyBannerBean;

import java.util.List;

public class MyMovieBannerAdapter extends BannerAdapter<MyBannerBean, MyMovieBannerAdapter.ImageTitleHolder> {

    /**
     * This is the context handed to Glide in onBindView, as it was passed to the constructor.
     */
    public Context context;

    public MyMovieBannerAdapter(List<MyBannerBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_movie_banner));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, MyBannerBean data, int position, int size) {
        // Glide loads the bean's image asynchronously into the cached view; the title is set right
        // away.
        Glide.with(context).load(data.getImg()).into(holder.image);
        holder.title.setText(data.getText());
    }

    /**
     * Holds the image and title views found in the inflated page, so binding does not search the
     * view tree again.
     */
    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.ivMovieBannerItemImg);
            title = view.findViewById(R.id.ivMovieBannerItemTitle);
        }
    }
}
