/*
 * Takes an address typed by the user, records it in the play history and opens PlayActivity on it.
 * A click on the view with id ivPlayUri first checks the input, then saves a RecordBean through
 * RecordStore, sets the static PlayActivity.videoUri and finally starts PlayActivity.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityPlayUriBinding;
import flc.ast.utils.RecordStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class PlayUriActivity extends BaseAc<ActivityPlayUriBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_play_uri;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Clicks from the play button go to onClickCallback, which acts only when the clicked
        // view's id is ivPlayUri.
        mDataBinding.playButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPlayUri) {
            String uri = mDataBinding.uriInput.getText().toString();
            // isEmpty rejects only null or zero-length text; input made of spaces alone passes
            // through.
            if (TextUtils.isEmpty(uri)) {
                ToastUtils.showShort(getString(R.string.please_input_play_uri));
                return;
            }
            saveRecord(uri);
            PlayActivity.videoUri = uri;
            startActivity(PlayActivity.class);
        }
    }

    private void saveRecord(String uri) {
        List<RecordBean> list = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String date = TimeUtils.getNowString(sdf);
        // The name is the uri label followed by the current time as yyyy-MM-dd HH:mm:ss; duration
        // is left empty and size shows as - - because neither is known for a typed address.
        list.add(new RecordBean(getString(R.string.uri) + TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")), "", "- -", date, uri));
        List<RecordBean> listOld = RecordStore.getRecordList();
        // The record is appended to the stored list, or a new list is saved when nothing is stored
        // yet.
        if (listOld != null && listOld.size() > 0) {
            listOld.addAll(list);
            RecordStore.saveRecordList(listOld);
        } else {
            RecordStore.saveRecordList(list);
        }
    }
}
