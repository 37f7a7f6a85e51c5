/*
 * Shows a progress or result dialog for video and audio work in four states: inverted processing,
 * inverted success, saving and save success. Each show method calls show() and then sets the
 * status text and image. The two in-progress states also start a spinning animator, which is built
 * once in initView and is stopped and reset only by the dismiss listener.
 */
package flc.ast.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import flc.ast.databinding.DialogVideoBinding;

import stark.common.basic.base.BaseSmartDialog;

public class VideoDialog extends BaseSmartDialog<DialogVideoBinding> {

    /**
     * Built once in initView and reused by every show call; showInvertedProcessing and showSave
     * start it, and only the dismiss listener cancels it.
     */
    private ObjectAnimator rotation;

    public VideoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        // Tapping outside dismisses the dialog, which also runs the dismiss listener's reset.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video;
    }

    @Override
    public void initView(View rootView) {
        // Animates the rotation property of statusImage from 0 to 360 degrees.
        rotation = ObjectAnimator.ofFloat(mDataBinding.statusImage, "rotation", 0.0f, 360.0f);
        rotation.setDuration(1000);
        // The image turns once per second until dismissal cancels it.
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        // RESTART jumps back to 0 at the end of each cycle, and because 0 and 360 degrees look the
        // same, the spin appears continuous.
        rotation.setRepeatMode(ObjectAnimator.RESTART);

        // Resets the spin, angle and progress text on dismissal, so the next show starts upright
        // with the progress text hidden.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rotation.cancel();
                mDataBinding.statusImage.setRotation(0);
                mDataBinding.progressText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only sets the text, which is visible only after showInvertedProcessing has run and before
     * the next dismissal.
     */
    public void setProgress(String rate) {
        mDataBinding.progressText.setText(rate);
    }

    public void showInvertedProcessing() {
        show();
        mDataBinding.statusText.setText(getContext().getText(R.string.inverted_processing));
        mDataBinding.statusImage.setImageResource(R.drawable.yptqhuancun);
        rotation.start();
        // The progress text is made visible only here, so setProgress text is seen only during
        // inverted processing.
        mDataBinding.progressText.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the animator and the progress text as the previous call left them, so both keep their
     * state until dismissal resets them.
     */
    public void showInvertedSuc() {
        show();
        mDataBinding.statusText.setText(getContext().getText(R.string.inverted_suc));
        mDataBinding.statusImage.setImageResource(R.drawable.dagou);
    }

    public void showSave() {
        show();
        mDataBinding.statusText.setText(getContext().getString(R.string.audio_being_saved));
        mDataBinding.statusImage.setImageResource(R.drawable.yptqhuancun);
        rotation.start();
    }

    /**
     * Like showInvertedSuc, this leaves the animator running if showSave started it without a
     * dismissal in between.
     */
    public void showSaveSuc() {
        show();
        mDataBinding.statusText.setText(getContext().getString(R.string.save_success));
        mDataBinding.statusImage.setImageResource(R.drawable.dagou);
    }
}
