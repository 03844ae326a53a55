/*
 * Shows a list of saved sender or receiver address records, one card each with name, phone,
 * company, address and a monthly-account line. The screen supplies records through setData and a
 * callback through setOnClickListener. The boolean given at construction picks one of two modes: a
 * pick mode where tapping a whole card reports code 3, or a manage mode where the delete and edit
 * buttons report codes 1 and 2. setModel only controls whether the monthly-account line shows, so
 * it should be called before records are bound.
 */
package com.belsavik.businessbao.adpter.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.resp.k9.AddressRecordData;
import com.belsavik.businessbao.listener.ViewClickListener;

import java.util.List;

public class AddressRecordAdapter extends BaseRecyclerAdapter<AddressRecordAdapter.ViewHolder> {

    private Context context;
    private List<AddressRecordData.AddressRecord> dataList;
    /**
     * Fixed at construction; true means cards are picked by tapping, false means they show edit
     * and delete buttons.
     */
    private boolean modelList = false;
    private ViewClickListener listener;
    /**
     * Defaults to 0, which shows the monthly-account line until setModel passes another value.
     */
    private int showType;

    public AddressRecordAdapter(Context context, boolean model) {
        this.context = context;
        modelList = model;
    }

    public void setData(List<AddressRecordData.AddressRecord> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setModel(int model) {
        showType = model;
    }

    public void setOnClickListener(ViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // A list that was never set counts as empty, so nothing is bound before setData runs.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_address_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        if (dataList == null)
            return;
        final AddressRecordData.AddressRecord info = dataList.get(position);
        holder.nameTv.setText(StringUtil.getValueEmpty(info.getSendorreceiptName()));
        holder.phoneTv.setText(StringUtil.getValueEmpty(info.getSendorreceiptPhone()));
        holder.companyTv.setText(StringUtil.getValueEmpty(info.getSendOrreceiptCompany()));
        holder.addressTv.setText(StringUtil.getValueEmpty(info.getSendOrreceiptAddress()));
        // Visibility is reset on every bind because holders are recycled and may keep the state of
        // another record.
        setModelType(holder);
        // The label always gets the result of getValueEmpty on an empty string, not a field of the
        // record.
        String valueEmpty = StringUtil.getValueEmpty("");
        holder.monthTv.setText("月结编号：" + valueEmpty);
        // The listener field is read at click time, so a callback set after binding still receives
        // the tap.
        if (modelList) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClick(3, info);
                }
            });
        } else {
            // In manage mode the item layout gets no handler, so only the two buttons respond.
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClick(1, info);
                }
            });
            holder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClick(2, info);
                }
            });
        }
    }

    private void setModelType(ViewHolder holder) {

        holder.monthTv.setVisibility(showType == 0 ? View.VISIBLE : View.GONE);
        // Edit and delete are hidden in pick mode and shown in manage mode, matching which
        // handlers onBindViewHolder attaches.
        holder.editLayout.setVisibility(modelList ? View.GONE : View.VISIBLE);
        holder.deleteLayout.setVisibility(modelList ? View.GONE : View.VISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTv, phoneTv, companyTv, addressTv, monthTv;
        private LinearLayout deleteLayout, editLayout, itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.address_record_name_tv);
            phoneTv = itemView.findViewById(R.id.address_record_phone_tv);
            companyTv = itemView.findViewById(R.id.address_record_company_tv);
            addressTv = itemView.findViewById(R.id.address_record_address_tv);
            monthTv = itemView.findViewById(R.id.address_record_month_tv);
            deleteLayout = itemView.findViewById(R.id.record_delete_layout);
            editLayout = itemView.findViewById(R.id.record_edit_layout);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
