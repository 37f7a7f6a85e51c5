/*
 * Shows a page of video tools. Each tool entry opens single-video selection through SelectActivity
 * with a request code from 31 to 37, and the hot-issue entries open HotIssuesActivity. The
 * fragment passes itself as the SelectCallback, and start maps those same codes to a
 * VideoEditingActivity mode, passing the chosen video's path.
 */
package flc.ast.fragment;

import android.content.Context;
import android.view.View;

import claude.laofude.shengl.R;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.HotIssuesActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.databinding.Fragment3Binding;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> implements SelectActivity.SelectCallback {

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        // All nine views share this fragment as listener, and onClickCallback dispatches them by
        // resource id.
        mDataBinding.extractAudioLayout.setOnClickListener(this);
        mDataBinding.videoEditingLayout.setOnClickListener(this);
        mDataBinding.videoRotationLayout.setOnClickListener(this);
        mDataBinding.videoStitchingLayout.setOnClickListener(this);
        mDataBinding.videoUpsideDownLayout.setOnClickListener(this);
        mDataBinding.videoVariableSpeedLayout.setOnClickListener(this);
        mDataBinding.hotIssueText1.setOnClickListener(this);
        mDataBinding.hotIssueText2.setOnClickListener(this);
        mDataBinding.startText.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Both hot-issue ids fall through to the same start of HotIssuesActivity.
            case R.id.tv1:
            case R.id.tv2:
                startActivity(HotIssuesActivity.class);
                break;
            case R.id.llVideoVariableSpeed:
                // Code 31 is turned into MODE_SPEED by start; each of the codes 32 to 37 likewise
                // has its own case there.
                SelectActivity.goToVideoSingleChoice(mContext, 31, this);
                break;
            case R.id.llVideoEditing:
                SelectActivity.goToVideoSingleChoice(mContext, 32, this);
                break;
            case R.id.llVideoUpsideDown:
                SelectActivity.goToVideoSingleChoice(mContext, 33, this);
                break;
            case R.id.llExtractAudio:
                SelectActivity.goToVideoSingleChoice(mContext, 34, this);
                break;
            case R.id.llVideoRotation:
                SelectActivity.goToVideoSingleChoice(mContext, 35, this);
                break;
            case R.id.llVideoStitching:
                SelectActivity.goToVideoSingleChoice(mContext, 36, this);
                break;
            case R.id.tvStart:
                // The start button uses code 37, which start maps to MODE_NONE, opening the editor
                // with no specific tool.
                SelectActivity.goToVideoSingleChoice(mContext, 37, this);
                break;
        }
    }

    @Override
    public void start(SelectMediaEntity selected, List<SelectMediaEntity> allList, List<String> pathList, int requestCode) {
        // Maps the selection request code to the editing mode of VideoEditingActivity
        switch (requestCode) {
            // Only the selected entry's path is forwarded, and a code outside 31 to 37 starts
            // nothing.
            case 31:
                VideoEditingActivity.startActivity(mContext, selected.getPath(), VideoEditingActivity.MODE_SPEED);
                break;
            case 32:
                VideoEditingActivity.startActivity(mContext, selected.getPath(), VideoEditingActivity.MODE_EDIT);
                break;
            case 33:
                VideoEditingActivity.startActivity(mContext, selected.getPath(), VideoEditingActivity.MODE_INVERTED);
                break;
            case 34:
                VideoEditingActivity.startActivity(mContext, selected.getPath(), VideoEditingActivity.MODE_EXTRACT);
                break;
            case 35:
                VideoEditingActivity.startActivity(mContext, selected.getPath(), VideoEditingActivity.MODE_ROTATE);
                break;
            case 36:
                VideoEditingActivity.startActivity(mContext, selected.getPath(), VideoEditingActivity.MODE_SPLICING);
                break;
            case 37:
                // MODE_NONE is passed for code 37, the only code not tied to a named tool entry.
                VideoEditingActivity.startActivity(mContext, selected.getPath(), VideoEditingActivity.MODE_NONE);
                break;
        }
    }
}
