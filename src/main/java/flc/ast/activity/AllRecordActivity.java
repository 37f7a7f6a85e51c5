/*
 * Shows the records saved in RecordStore and lets the user clear all of them after confirming in a
 * dialog. initView wires the back button, the clear button and the vertical list with its adapter,
 * and builds the dialog once. initData copies the stored records into listShow and switches
 * between the list and the empty view. Every click, including the dialog's two buttons, is routed
 * to onClickCallback, where confirming saves an empty list and calls initData again so the screen
 * switches to its empty state.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityAllRecordBinding;
import flc.ast.utils.RecordStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class AllRecordActivity extends BaseAc<ActivityAllRecordBinding> {

    /**
     * Working copy handed to the adapter; it is cleared at the start of each initData so a reload
     * never duplicates rows.
     */
    private List<RecordBean> listShow = new ArrayList<>();
    private Dialog myDeleteDialog;
    private RecordAdapter recordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_all_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivPlayRecordClear.setOnClickListener(this);
        mDataBinding.rvRecordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvRecordList.setAdapter(recordAdapter);
        // The dialog is built here once and reused, so onClickCallback can show and dismiss the
        // same instance on every tap.
        initDeleteDialog();
    }

    private void initDeleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);
        // Not cancelable, so back or an outside tap does not close it; only its cancel or confirm
        // button does.
        myDeleteDialog.setCancelable(false);
        final Window window = myDeleteDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width is 85% of the screen, e.g. 918 px on a 1080 px wide display.
        params.width = (int) (dm.widthPixels * (0.85));
        window.setAttributes(params);
        TextView tvDialogDeleteCancel = dialogView.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = dialogView.findViewById(R.id.tvDialogDeleteRight);
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        listShow.clear();
        List<RecordBean> records = RecordStore.getRecordList();
        // A null list and an empty list both count as no records. The adapter only receives a list
        // in the non-empty branch, so while hidden it keeps whatever it last showed.
        if(records != null && records.size() > 0){
            listShow.addAll(records);
            recordAdapter.setList(listShow);
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.noRecordView.setVisibility(View.GONE);
            mDataBinding.ivPlayRecordClear.setVisibility(View.VISIBLE);
        }else {
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.ivPlayRecordClear.setVisibility(View.GONE);
            mDataBinding.noRecordView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlayRecordClear:
                myDeleteDialog.show();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                // listShow is cleared first and that empty list is what gets saved, so the stored
                // records are replaced by nothing. initData then reads the empty store and shows
                // the empty view with the clear button hidden.
                listShow.clear();
                RecordStore.saveRecordList(listShow);
                initData();
                myDeleteDialog.dismiss();
                break;
        }
    }

}
