/*
 * Binds a list of delivery items into item_delivery_sign rows showing bill code, piece count,
 * dispatch time and receiver. setData replaces the list and redraws all rows. Unlike the order
 * adapter, it has no modes and sets no click listeners.
 */
package com.belsavik.businessbao.adpter.delivery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.k9.DeliveryBean;
import com.belsavik.businessbao.widgets.open.SendAndReceiveView;

import java.util.List;

public class DeliverySignedItemAdapter extends BaseRecyclerAdapter<DeliverySignedItemAdapter.ViewHolder> {

    /**
     * Held by reference; null means zero rows.
     */
    private List<DeliveryBean.DeliveryItem> dataList;
    private Context context;

    public void setData(List<DeliveryBean.DeliveryItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    /**
     * The context is kept only to inflate row layouts in onCreateViewHolder.
     */
    public DeliverySignedItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DeliverySignedItemAdapter.ViewHolder getViewHolder(View view) {
        return new DeliverySignedItemAdapter.ViewHolder(view);
    }

    @Override
    public DeliverySignedItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean showHeader) {
        return new DeliverySignedItemAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_delivery_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(DeliverySignedItemAdapter.ViewHolder holder, int position, boolean showHeader) {
        // Returns early if called while the list is null or empty, avoiding get(position) on it.
        if (dataList == null || dataList.isEmpty()) return;
        DeliveryBean.DeliveryItem deliveryItem = dataList.get(position);
        holder.sendAndReceiveView.setModel(1005);
        holder.billCodeTv.setText(StringUtil.getValueEmpty(deliveryItem.getBillCode()));
        // The unit suffix is joined before getValueEmpty is called, so a piece number of 3 shows
        // as "3件".
        holder.textNum.setText(StringUtil.getValueEmpty(deliveryItem.getPieceNumber() + "件"));
        holder.timeTv.setText(StringUtil.getValueEmpty(deliveryItem.getDispatchDate()));
        // Only the address, name and phone slots of QArea are filled. Province, city, count and
        // company are passed as empty strings, so only receiver contact details appear.
        holder.sendAndReceiveView.setReceiveData(new QArea(
                "",
                "",
                "",
                StringUtil.getValueEmpty(deliveryItem.getAcceptManAddress()),
                ""
                ,
                StringUtil.getValueEmpty(deliveryItem.getAcceptMan()),
                StringUtil.getValueEmpty(deliveryItem.getAcceptManPhone())
        ), true);
    }


    @Override
    public int getAdapterItemCount() {
        // Same null-to-zero rule as the guard in onBindViewHolder.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        //运单号
        private TextView billCodeTv;
        //配送件数
        private TextView textNum;
        //派送时间
        private TextView timeTv;
        //收货人信息
        private SendAndReceiveView sendAndReceiveView;

        /**
         * Resolves the four views once per holder. Each id must exist in item_delivery_sign with
         * the matching view class.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            billCodeTv = (TextView) itemView.findViewById(R.id.item_sign_bill);
            timeTv = (TextView) itemView.findViewById(R.id.item_sign_time);
            textNum = (TextView) itemView.findViewById(R.id.textNum);
            sendAndReceiveView = (SendAndReceiveView) itemView.findViewById(R.id.item_delivery_address);
        }
    }
}
