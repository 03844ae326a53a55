/*
 * Binds a list of statement detail records into RecyclerView rows showing bill code, weight, scan
 * type, freight, payment type and goods payment. setData swaps in a whole new list and refreshes
 * every row. The item count and the binding step both treat a null list as empty. Tapping a row's
 * bill code or its label opens the waybill query screen, passing that bill code in a Bundle under
 * "search_bill_code".
 */
package com.belsavik.businessbao.adpter.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.query.WayBillQueryActivtiy;
import com.belsavik.businessbao.beans.resp.k9.StadeMentDetailsBean;
import com.thinkcore.activity.TActivityUtils;

import java.util.List;

public class StadeMentDeatailsItemAdapter extends BaseRecyclerAdapter<StadeMentDeatailsItemAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list by reference. Later edits to that list reach the screen only after
     * another setData or notify call.
     */
    private List<StadeMentDetailsBean.StadeMentDateDetailsBean> dateList;

    public StadeMentDeatailsItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Passing null clears the rows, because getAdapterItemCount then returns 0.
     */
    public void setData(List<StadeMentDetailsBean.StadeMentDateDetailsBean> detailsItemData) {
        dateList = detailsItemData;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        if (dateList != null) {
            return dateList.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false so the RecyclerView attaches the row itself. viewType and isItem
        // are ignored, so every row uses item_activity_stadement.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_stadement, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        // Guards against binding before any data is set. Position comes from the adapter, so it
        // lies within the list's bounds.
        if (dateList != null && !dateList.isEmpty()) {
            final StadeMentDetailsBean.StadeMentDateDetailsBean deliveryItem = dateList.get(position);

            holder.billCodeTv.setText(deliveryItem.getBillCode());
            // Units are added by string concatenation: a weight of 2.5 shows as "2.5kg" and a
            // freight of 10 as "10元".
            holder.weightTv.setText(deliveryItem.getWeight()+"kg");
            holder.scanTypeTv.setText(deliveryItem.getScanType());
            holder.freightTv.setText(deliveryItem.getFreight()+"元");
            holder.paymentTypeTv.setText(deliveryItem.getPaymentType());
            holder.goodsPaymentTv.setText(deliveryItem.getGoodsPayment()+"元");

            // A new listener is built on every bind so it captures this row's item. A recycled
            // holder's old listener is replaced and cannot open another row's bill.
            View.OnClickListener onclickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null or empty bill code the tap does nothing.
                    if(TextUtils.isEmpty(deliveryItem.getBillCode()))return;
                    Bundle bundle = new Bundle();
                    bundle.putString("search_bill_code", deliveryItem.getBillCode());
                    TActivityUtils.jumpToActivity(context, WayBillQueryActivtiy.class, bundle);
                }
            };
            holder.billCodeTv.setOnClickListener(onclickListener);
            holder.billCodeTextTv.setOnClickListener(onclickListener);
        }
    }

    /**
     * Looks up the seven TextViews once per inflated row so rebinding does not search the view
     * tree again.
     */
    class ViewHolder  extends RecyclerView.ViewHolder{
        private TextView billCodeTv;
        private TextView billCodeTextTv;
        private TextView weightTv;
        private TextView scanTypeTv;
        private TextView freightTv;
        private TextView paymentTypeTv;
        private TextView goodsPaymentTv;
        public ViewHolder(View itemView) {
            super(itemView);
            billCodeTv = itemView.findViewById(R.id.billCodeTv);
            billCodeTextTv = itemView.findViewById(R.id.billCodeTextTv);
            weightTv = itemView.findViewById(R.id.weightTv);
            scanTypeTv = itemView.findViewById(R.id.scanTypeTv);
            freightTv = itemView.findViewById(R.id.freightTv);
            paymentTypeTv = itemView.findViewById(R.id.paymentTypeTv);
            goodsPaymentTv = itemView.findViewById(R.id.goodsPaymentTv);
        }
    }
}
