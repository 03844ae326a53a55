/*
 * Base RecyclerView adapter for Bluetooth device rows. It inflates the device item layout and lets
 * the holder look up the name, address and divider views once; on bind it only makes the divider
 * visible. It reports zero items, so rows appear only in a subclass that supplies data and
 * overrides the count. It also offers a confirm/cancel dialog that subclasses use to run a
 * callback when the user agrees.
 */
package com.belsavik.businessbao.adpter.blue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsavik.business.R;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.widgets.dialog.CustomBuilder;
import com.belsavik.businessbao.widgets.dialog.CustomDialog;

/**
 * 后台打印公共
 */
class BlueDeviceAdpter extends RecyclerView.Adapter<BlueDeviceAdpter.DeviceViewHolder> {

    protected Context context;



    public BlueDeviceAdpter(Context context) {
        this.context = context;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached, so the parent's layout params apply while
        // RecyclerView does the attaching itself.
        return new DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_blue_device_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder deviceViewHolder, int i) {
        // Subclasses call this first and then fill the text views.
        deviceViewHolder.lineView.setVisibility(View.VISIBLE);
    }


    /**
     * Builds a dialog showing the given text. Only the positive button calls the listener, and the
     * negative button does nothing. A null listener is allowed, in which case the positive button
     * triggers no callback.
     */
    public void showConfirmCancelDialog(String content, final ICallBackListener  listener) {
        CustomDialog dialog = new CustomDialog(new CustomBuilder(context)
                .content(content)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .neutralText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (listener!=null){
                            listener.onCallBack();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
        );
        dialog.show();
        // These are set after show and stop the back key and outside touches from cancelling the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }



    @Override
    public int getItemCount() {
        // Zero rows unless a subclass overrides this.
        return 0;
    }

    /**
     * Holds the row's views after a single lookup by id, so binding does not search the layout
     * again.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView deviceNameTextView;

        public TextView deviceAddressTextView;

        public View lineView;

        public DeviceViewHolder(View itemView) {

            super(itemView);

            this.rootView = itemView;

            deviceNameTextView = (TextView) itemView.findViewById(R.id.tv_device_name);

            deviceAddressTextView = (TextView) itemView.findViewById(R.id.tv_device_address);

            lineView = itemView.findViewById(R.id.view_line);
        }

    }



}
