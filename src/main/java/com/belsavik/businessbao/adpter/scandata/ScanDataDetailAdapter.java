/*
 * Shows one row per uploaded scan record with its bill code, upload status, scan time, upload
 * time, scan type, and an operator line that depends on the scan type. The bill code view is
 * passed to TextViewCopyTools on every bind. setDataRecords replaces the list and redraws it. Rows
 * have no click handling.
 */
package com.belsavik.businessbao.adpter.scandata;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.utils.TextViewCopyTools;

import java.util.List;

public class ScanDataDetailAdapter extends BaseRecyclerAdapter<ScanDataDetailAdapter.ViewHolder> {

    private List<UploadBaseData> dataRecords;

    private Context context;
    public ScanDataDetailAdapter(Context context) {
        this.context = context;
    }

    public void setDataRecords(List<UploadBaseData> dataRecords){
        this.dataRecords = dataRecords;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return dataRecords == null ? 0 : dataRecords.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeaderFooter) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scan_data_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // Only a null or empty list is guarded. Entries themselves are not null-checked here, so
        // every record in the list must be non-null.
        if(dataRecords == null || dataRecords.isEmpty()){
            return;
        }
        final UploadBaseData data = dataRecords.get(position);

        //文字复制控件
        TextViewCopyTools.copyTextView(holder.billCodeTv, true);

        holder.billCodeTv.setText(data.getBillCode());
        // Only the exact string "0" shows 未上传 (not uploaded). Any other value, such as "1", shows
        // 已上传 (uploaded). equals is called on the value, so getIsupload must not return null.
        holder.statusTv.setText(data.getIsupload().equals("0")?"未上传":"已上传");
        // Values are joined with plain string concatenation, so a null scan time, upload time or
        // type appears as the text "null".
        holder.scanTimeTv.setText("扫描时间:" + data.getScanDate());
        holder.uploadTimeTv.setText("上传时间:" + data.getUploadtime());
        // The checks below use TextUtils.equals, which accepts null, so a null scan type falls
        // through to the final branch.
        holder.typeTv.setText("类型:" + data.getScanType());
        // Arrival and dispatch scans show the previous or next station. Receive and deliver scans
        // show the staff member from getRecMan. Sign scans show the signer. Any other type leaves
        // this line empty.
        if(TextUtils.equals(data.getScanType(),"到件")){
            holder.operateTv.setText("上一站:" + data.getPreOrNext());
        }else if(TextUtils.equals(data.getScanType(),"发件")){
            holder.operateTv.setText("下一站:" + data.getPreOrNext());
        }else if(TextUtils.equals(data.getScanType(),"收件")){
            holder.operateTv.setText("收件员:" + data.getRecMan());
        }else if(TextUtils.equals(data.getScanType(),"派件")){
            holder.operateTv.setText("派件员:" + data.getRecMan());
        }else if(TextUtils.equals(data.getScanType(),"签收")){
            holder.operateTv.setText("签收人:" + data.getSignName());
        }else{
            // The empty text is set explicitly so a recycled holder does not keep the operator
            // line of an earlier record.
            holder.operateTv.setText("");
        }
    }

    /**
     * Holds the six text views of item_scan_data_detail. Their order here does not follow their
     * order in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView billCodeTv;
        private TextView statusTv;
        private TextView scanTimeTv;
        private TextView uploadTimeTv;
        private TextView typeTv;
        private TextView operateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            billCodeTv = (TextView) itemView.findViewById(R.id.item_detail_bill_code);
            statusTv = (TextView) itemView.findViewById(R.id.item_detail_status);
            typeTv = (TextView) itemView.findViewById(R.id.item_detail_type);
            operateTv = (TextView) itemView.findViewById(R.id.item_detail_operate);
            scanTimeTv = (TextView) itemView.findViewById(R.id.item_detail_scan_time);
            uploadTimeTv = (TextView) itemView.findViewById(R.id.item_detail_upload_time);
        }
    }

}
