/*
 * A bottom-panel fragment of the video editor that either closes itself through the host's hideAll
 * or passes the host's current main video path to AudioExtractionActivity and opens it.
 */
package flc.ast.fragment.videoEdit;

import android.view.View;

import claude.laofude.shengl.R;

import flc.ast.BaseEditVideoFragment;
import flc.ast.activity.AudioExtractionActivity;
import flc.ast.databinding.FragmentExtractAudioBinding;

public class AudioExtractionFragment extends BaseEditVideoFragment<FragmentExtractAudioBinding> {

    public static AudioExtractionFragment newInstance() {
        return new AudioExtractionFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_extract_audio;
    }

    @Override
    public void initView() {
        mDataBinding.ivExtractCancel.setOnClickListener(this);
        mDataBinding.ivExtractConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivExtractCancel:
                mVideoEditActivity.hideAll();
                break;
            // Playback is paused first, and the path is handed over through a static field of the
            // target activity, not an intent extra, so it is assigned before the activity starts.
            case R.id.ivExtractConfirm:
                mVideoEditActivity.pause();
                AudioExtractionActivity.videoPath = mVideoEditActivity.getMainPath();
                startActivity(AudioExtractionActivity.class);
                break;
        }
    }
}
