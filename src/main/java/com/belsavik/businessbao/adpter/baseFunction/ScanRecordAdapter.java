/*
 * Shows locally held scan records, one row per bill code with a delete button that reports the row
 * position and record to a ViewClickListener. The screen sets showType through setShowType,
 * choosing one of five scan kinds. That value decides which record field goes into the person and
 * transport text views and which of the two views are visible. setData swaps the list and redraws
 * it.
 */
package com.belsavik.businessbao.adpter.baseFunction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.listener.ViewClickListener;

import java.util.List;

public class ScanRecordAdapter extends BaseRecyclerAdapter<ScanRecordAdapter.ViewHolder> {

    private Context context;
    private List<UploadBaseData> uploadBaseDataList;

    /**
     * Show-type codes for setShowType; values other than these five skip the visibility step
     * entirely.
     */
    public static final int SHOW_TYPE_RECEIVE = 1;
    public static final int SHOW_TYPE_DISPATCH = 2;
    public static final int SHOW_TYPE_SEND = 3;
    public static final int SHOW_TYPE_REACH = 4;
    public static final int SHOW_TYPE_REACH_DISPATCH = 5;

    private ViewClickListener clickListener;
    /**
     * Defaults to the receive layout, which shows the person and hides the transport view.
     */
    private int showType = SHOW_TYPE_RECEIVE;

    public ScanRecordAdapter(Context context, List<UploadBaseData> uploadBaseDataList) {
        this.context = context;
        this.uploadBaseDataList = uploadBaseDataList;
    }

    public void setData(List<UploadBaseData> uploadBaseDataList) {
        this.uploadBaseDataList = uploadBaseDataList;
        notifyDataSetChanged();
    }

    public void setListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setShowType(int type) {
        showType = type;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return uploadBaseDataList == null ? 0 : uploadBaseDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_scan_record_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // A null entry leaves the recycled row showing its earlier text and click handler.
        final UploadBaseData baseData = uploadBaseDataList.get(position);
        if (baseData == null)
            return;
        holder.billCodeTv.setText(baseData.getBillCode());
        // Reach and send put the shift field in transport and the previous-or-next field in
        // person; reach-dispatch puts the receiver in person and previous-or-next in transport;
        // every other type sets only the person view.
        if (showType == SHOW_TYPE_REACH || showType == SHOW_TYPE_SEND) {

            holder.transportTv.setText(baseData.getClasss());
            holder.personTv.setText(baseData.getPreOrNext());
        } else if (showType == SHOW_TYPE_REACH_DISPATCH) {

            holder.personTv.setText(baseData.getRecMan());
            holder.transportTv.setText(baseData.getPreOrNext());
        } else {
            holder.personTv.setText(baseData.getRecMan());
        }

        // For reach the transport text is filled but then hidden, so only the person shows;
        // dispatch hides both views and leaves only the bill code.
        if (showType == SHOW_TYPE_RECEIVE || showType == SHOW_TYPE_REACH) {

            holder.personTv.setVisibility(View.VISIBLE);
            holder.transportTv.setVisibility(View.GONE);
        } else if (showType == SHOW_TYPE_DISPATCH) {

            holder.personTv.setVisibility(View.GONE);
            holder.transportTv.setVisibility(View.GONE);
        } else if (showType == SHOW_TYPE_SEND || showType == SHOW_TYPE_REACH_DISPATCH) {

            holder.transportTv.setVisibility(View.VISIBLE);
            holder.personTv.setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time, so after the list changes without a rebind the
        // callback gets the position the row had when it was last bound.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(position, baseData);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout deleteLayout;
        private TextView billCodeTv;
        private TextView personTv;
        private TextView transportTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The delete target is looked up by the image id but held as a LinearLayout, so the
            // layout must declare that view as one.
            deleteLayout = itemView.findViewById(R.id.record_delete_img);
            billCodeTv = itemView.findViewById(R.id.record_order_code);
            personTv = itemView.findViewById(R.id.record_person);
            transportTv = itemView.findViewById(R.id.record_transport);
        }
    }
}
