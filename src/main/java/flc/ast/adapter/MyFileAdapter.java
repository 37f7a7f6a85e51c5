/*
 * Shows MyFileBean rows whose name, date and size are shown exactly as the given strings, plus a
 * preview that depends on the bean's numeric type. Types 0 and 1 load the file at path as an image
 * through Glide, and type 1 also shows the ivMyFileItemVideo overlay. Type 2 shows the fixed wj_yp
 * drawable, and type 3 picks a document icon from the path's suffix. Any other type value leaves
 * the preview and overlay as the recycled row had them.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyFileAdapter extends StkProviderMultiAdapter<MyFileBean> {
    public MyFileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(122));
        addItemProvider(new MyFileItemProvider());
    }

    /**
     * 我的文件
     */
    public class MyFileItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MyFileBean data = (MyFileBean) item;
            helper.setText(R.id.tvMyFileItemName, data.name);
            helper.setText(R.id.tvMyFileItemDate, data.date);
            helper.setText(R.id.tvMyFileItemSize, data.size);
            // Each case sets the overlay's visibility itself, because a recycled row may have
            // shown it for an earlier item.
            switch (data.type) {
                case 0:
                    helper.getView(R.id.ivMyFileItemVideo).setVisibility(View.GONE);
                    Glide.with(getContext()).load(data.path).into((ImageView) helper.getView(R.id.ivMyFileItemImg));
                    break;
                case 1:
                    helper.getView(R.id.ivMyFileItemVideo).setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(data.path).into((ImageView) helper.getView(R.id.ivMyFileItemImg));
                    break;
                case 2:
                    helper.getView(R.id.ivMyFileItemVideo).setVisibility(View.GONE);
                    // Clearing first cancels any Glide request still running for this view.
                    // Without it, a late image meant for a previous row could overwrite the
                    // drawable set on the next line.
                    Glide.with(getContext()).clear((ImageView) helper.getView(R.id.ivMyFileItemImg));
                    helper.setImageResource(R.id.ivMyFileItemImg, R.drawable.wj_yp);
                    break;
                case 3:
                    helper.getView(R.id.ivMyFileItemVideo).setVisibility(View.GONE);
                    Glide.with(getContext()).clear((ImageView) helper.getView(R.id.ivMyFileItemImg));
                    // wj_word is the fallback, so an unrecognised suffix, or a path without a dot,
                    // ends up with this icon.
                    int drawableId = R.drawable.wj_word;
                    // The suffix includes the dot, and the last dot wins: "report.final.PDF" gives
                    // ".PDF". A path without a dot has no suffix.
                    String suffix = data.path.lastIndexOf(".") < 0 ? "" : data.path.substring(data.path.lastIndexOf("."));
                    // Matching is exact and case-sensitive. ".pdf" and ".PDF" match, but ".Pdf"
                    // does not, and ".PPT" or ".DOCX" fall through to the wj_word fallback.
                    if (suffix.equals(".pdf") || suffix.equals(".PDF")) {
                        drawableId = R.drawable.wj_pdf;
                    } else if (suffix.equals(".ppt") || suffix.equals(".pptx")) {
                        drawableId = R.drawable.wj_ppt;
                    } else if (suffix.equals(".txt") || suffix.equals(".TXT")) {
                        drawableId = R.drawable.wj_txt;
                    } else if (suffix.equals(".doc") || suffix.equals(".docx")) {
                        drawableId = R.drawable.wj_word;
                    } else if (suffix.equals(".xls") || suffix.equals(".xlsx")) {
                        drawableId = R.drawable.wj_excel;
                    }
                    helper.setImageResource(R.id.ivMyFileItemImg, drawableId);
                    break;
            }
        }
    }
}
