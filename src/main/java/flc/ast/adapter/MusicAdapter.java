/*
 * Lists AudioBean entries as rows with a name, file date, size and selection marker. The date
 * comes from the file on disk, not from the bean. The marker is a pair of icons, and the bean's
 * selected flag decides which one of the two is shown.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class MusicAdapter extends StkProviderMultiAdapter<AudioBean> {
    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new MusicItemProvider());
    }

    /**
     * 音乐
     */
    public class MusicItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            AudioBean data = (AudioBean) item;
            helper.setText(R.id.tvMusicItemName, data.getName());
            // On each bind this reads the last-modified time of the file at the bean's path and
            // formats it as year/month/day, using a new formatter every time.
            helper.setText(R.id.tvMusicItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(data.getPath()), new SimpleDateFormat("yyyy/MM/dd")));
            // The raw byte count is scaled to a fitting unit such as KB or MB, so large files do
            // not show as a long number.
            helper.setText(R.id.tvMusicItemSize, ConvertUtils.byte2FitMemorySize(data.getSize()));
            // Both icons are set on every bind, one VISIBLE and one GONE. This way a recycled row
            // never shows both icons or neither.
            if (data.isSelected()) {
                helper.getView(R.id.ivMusicItemSelOn).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivMusicItemSelOff).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivMusicItemSelOn).setVisibility(View.GONE);
                helper.getView(R.id.ivMusicItemSelOff).setVisibility(View.VISIBLE);
            }
        }
    }
}
