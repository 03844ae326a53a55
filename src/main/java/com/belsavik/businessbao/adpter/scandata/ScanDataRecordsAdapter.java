/*
 * Shows a summary table with one row per ScanDataRecords entry. Each row holds the entry's type
 * and four counts: all, main, uploaded and not uploaded. setDataRecords replaces the list and
 * redraws every row. The rows are display-only and have no click handling.
 */
package com.belsavik.businessbao.adpter.scandata;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.ScanDataRecords;

import java.util.List;

public class ScanDataRecordsAdapter extends BaseRecyclerAdapter<ScanDataRecordsAdapter.ViewHolder> {

    private List<ScanDataRecords> dataRecords;

    private Context context;
    public ScanDataRecordsAdapter(Context context) {
        this.context = context;
    }

    public void setDataRecords(List<ScanDataRecords> dataRecords){
        this.dataRecords = dataRecords;
        // The whole table is redrawn, because the adapter does not compare the old and new lists.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // A list that was never set counts as empty.
        return dataRecords == null ? 0 : dataRecords.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeaderFooter) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scan_data_records,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // Only a null or empty list is guarded. Each record must be non-null, because its getters
        // are called without a check.
        if(dataRecords == null || dataRecords.isEmpty()){
            return;
        }
        final ScanDataRecords records = dataRecords.get(position);
        holder.typeTv.setText(records.getType());
        holder.allTv.setText(records.getAllCount());
        holder.mainTv.setText(records.getMainCount());
        holder.uploadTv.setText(records.getUploadCount());
        holder.noUploadTv.setText(records.getNoUploadCount());
    }

    /**
     * Holds the type text view and the four count text views of item_scan_data_records.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView typeTv;
        private TextView allTv;
        private TextView mainTv;
        private TextView uploadTv;
        private TextView noUploadTv;

        public ViewHolder(View itemView) {
            super(itemView);
            typeTv = (TextView) itemView.findViewById(R.id.scan_records_type);
            allTv = (TextView) itemView.findViewById(R.id.scan_records_all);
            mainTv = (TextView) itemView.findViewById(R.id.scan_records_main);
            uploadTv = (TextView) itemView.findViewById(R.id.scan_records_upload);
            noUploadTv = (TextView) itemView.findViewById(R.id.scan_records_no_upload);
        }
    }

}
