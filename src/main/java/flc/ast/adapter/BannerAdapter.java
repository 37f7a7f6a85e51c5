/*
 * Supplies the pages of a banner carousel from StkResBean items: onCreateHolder inflates
 * item_banner into a plain holder, and onBindView fills that page through data binding, giving the
 * item's URL to the layout as its text. The banner library creates holders with the first method
 * and fills them with the second.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import claude.laofude.shengl.R;

import flc.ast.databinding.ItemBannerBinding;

import stark.common.bean.StkResBean;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<StkResBean, BannerAdapter.BannerViewHolder> {

    @Override
    public void onBindView(BannerViewHolder holder, StkResBean data, int position, int size) {
        ItemBannerBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setText(data.getUrl());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(view);
    }

    protected BannerAdapter() {
        // No list is handed to the base class here, so the adapter starts without data of its own.
        super(null);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
