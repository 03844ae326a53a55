/*
 * Binds delivery dispatch items into rows for the refresh-view library's BaseRecyclerAdapter,
 * filling bill, date, weight, pieces, payment, goods and recipient details. Every bind also resets
 * the operation buttons and their listeners through setButtonStatus, which captures the row's
 * item. Taps on the row, the three buttons or the two phone links in the address view all go to
 * one ViewClickListener as a CLICK_ code plus the DeliveryItem, and the receiver tells them apart
 * by the code. setData replaces the list and refreshes at once.
 */
package com.belsavik.businessbao.adpter.delivery;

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
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.k9.DeliveryBean;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.widgets.open.SendAndReceiveView;

import java.util.List;

public class DeliveryItemAdapter extends BaseRecyclerAdapter<DeliveryItemAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null, in which case the count is zero and bind draws nothing.
     */
    private List<DeliveryBean.DeliveryItem> dateList;
    private ViewClickListener viewClickListener;
    /**
     * These codes are passed as the first argument to the ViewClickListener to name the tapped
     * element, and the receiver switches on them.
     */
    public static final int CLICK_LAYOUT = 1000;
    public static final int CLICK_LEFT = 1001;
    public static final int CLICK_MID = 1002;
    public static final int CLICK_RIGHT = 1003;
    public static final int CLICK_SENDER_PHONE  = 1004;
    public static final int CLICK_RECEIVE_PHONE = 1005;

    public DeliveryItemAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setData(List<DeliveryBean.DeliveryItem> dateList) {
        this.dateList = dateList;
        // Redraws the list right away, so callers need no separate notify.
        notifyDataSetChanged();
    }

    @Override
    public DeliveryItemAdapter.ViewHolder getViewHolder(View view) {
        // Wraps a given view in the same holder type without inflating anything.
        return new DeliveryItemAdapter.ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // Counts data items only, and a null list counts as zero.
        return dateList == null ? 0 : dateList.size();
    }

    @Override
    public DeliveryItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType,
                                                             boolean isItem) {
        // Every row uses the same layout whatever the viewType or isItem. It is inflated with the
        // parent but not attached, so RecyclerView can attach it.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_delivery_dispatch_dis, parent, false));
    }

    /**
     * Looks up each row view once by id from item_delivery_dispatch_dis, so binding needs no
     * searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView billCodeTv;
        private TextView timeTv;
        private SendAndReceiveView sendAndReceiveView;
        private TextView weightTv;
        private TextView qtyTv;
        private TextView paymentTv;
        private TextView backBillTv;
        private TextView payTypeTv;
        private TextView freshTv;
        private TextView goodsNameTv;
        private TextView markTv;
        private TextView leftBtnTv;
        private TextView midBtnTv;
        private TextView rightBtnTv;
        private LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            billCodeTv = (TextView) itemView.findViewById(R.id.item_delivery_bill);
            timeTv = (TextView) itemView.findViewById(R.id.item_delivery_time);
            sendAndReceiveView = (SendAndReceiveView) itemView.findViewById(R.id.item_delivery_address);
            weightTv = (TextView) itemView.findViewById(R.id.item_delivery_weight);
            qtyTv = (TextView) itemView.findViewById(R.id.item_delivery_qty);
            paymentTv = (TextView) itemView.findViewById(R.id.item_delivery_payment);
            backBillTv = (TextView) itemView.findViewById(R.id.item_delivery_back_bill);
            payTypeTv = (TextView) itemView.findViewById(R.id.item_delivery_pay_type);
            freshTv = (TextView) itemView.findViewById(R.id.item_delivery_fresh);
            goodsNameTv = (TextView) itemView.findViewById(R.id.item_delivery_goods);
            markTv = (TextView) itemView.findViewById(R.id.item_delivery_mark);
            leftBtnTv = (TextView) itemView.findViewById(R.id.item_delivery_operate_left);
            midBtnTv = (TextView) itemView.findViewById(R.id.item_delivery_operate_mid);
            rightBtnTv = (TextView) itemView.findViewById(R.id.item_delivery_operate_right);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }

    @Override
    public void onBindViewHolder(DeliveryItemAdapter.ViewHolder holder,
                                 int position, boolean isItem) {
        // Returns with the row's views left untouched when there is no data.
        if (dateList == null || dateList.isEmpty()) {
            return;
        }

        DeliveryBean.DeliveryItem item = dateList.get(position);
        // The address view is given the receive-phone code and a fixed call setting before its
        // data is set.
        holder.sendAndReceiveView.setModel(CLICK_RECEIVE_PHONE);
        holder.sendAndReceiveView.setCallPhone(20002);
        // Buttons and listeners are set on every bind because holders are recycled and must not
        // keep a previous item.
        setButtonStatus(holder, item);

        holder.billCodeTv.setText(StringUtil.getValueEmpty(item.getBillCode()));
        holder.timeTv.setText(StringUtil.getValueEmpty(item.getDispatchDate()));
        holder.weightTv.setText(StringUtil.getValueEmpty(item.getSettlementWeight()));
        holder.qtyTv.setText(StringUtil.getValueEmpty(item.getPieceNumber()));
        // The payment value has a currency unit appended.
        holder.paymentTv.setText(StringUtil.getValueEmpty(item.getGoodsPayment()) + "元");
        holder.backBillTv.setText(StringUtil.getValueEmpty(item.getRbillCode()));
        holder.payTypeTv.setText(StringUtil.getValueEmpty(item.getPaymentType()));
        // The fresh flag is shown as one of two fixed labels.
        holder.freshTv.setText(item.isFresh() ? "是" : "否");
        holder.goodsNameTv.setText(StringUtil.getValueEmpty(item.getGoodsName()));
        holder.markTv.setText(StringUtil.getValueEmpty(item.getRemark()));
        // Only the fourth, sixth and seventh QArea arguments are filled, with the recipient's
        // address, name and phone; the others are empty strings.
        holder.sendAndReceiveView.setReceiveData(new QArea("", "", "", StringUtil.getValueEmpty(item.getAcceptManAddress()),
                "", StringUtil.getValueEmpty(item.getAcceptMan()), StringUtil.getValueEmpty(item.getAcceptManPhone())), true);

    }

    /**
     * Every item gets the same state: the left button is hidden, the mid and right buttons get
     * fixed labels with blue and green backgrounds, and all button text is white.
     */
    private void setButtonStatus(ViewHolder holder, DeliveryBean.DeliveryItem deliveryItem){
        holder.leftBtnTv.setVisibility(View.GONE);
        holder.midBtnTv.setText("问题件");
        holder.midBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_15));
        holder.rightBtnTv.setText("录签收");
        holder.rightBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_green_15));
        holder.leftBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        holder.midBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        holder.rightBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        // One listener serves the three buttons and the row layout, choosing the code by view id.
        // Any other id is ignored, and so is every tap when no ViewClickListener is set.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch(view.getId()){
                    case R.id.item_delivery_operate_left:
                        if(viewClickListener != null){
                            viewClickListener.onClick(CLICK_LEFT, deliveryItem);
                        }
                        break;
                    case R.id.item_delivery_operate_mid:
                        if(viewClickListener != null){
                            viewClickListener.onClick(CLICK_MID, deliveryItem);
                        }
                        break;
                    case R.id.item_delivery_operate_right:
                        if(viewClickListener != null){
                            viewClickListener.onClick(CLICK_RIGHT, deliveryItem);
                        }
                        break;
                    case R.id.item_layout:
                        if(viewClickListener != null){
                            viewClickListener.onClick(CLICK_LAYOUT, deliveryItem);
                        }
                        break;
                }
            }
        };

        // The address view reports its own codes: 5 becomes CLICK_SENDER_PHONE and 6 becomes
        // CLICK_RECEIVE_PHONE, both sent with this row's item. Other codes are dropped.
        holder.sendAndReceiveView.setData(new ViewClickListener() {
            @Override
            public void onClick(int position, Object bean) {
                if(position == 5){
                    if(viewClickListener != null){
                        viewClickListener.onClick(CLICK_SENDER_PHONE, deliveryItem);
                    }
                } else if(position == 6){
                    if(viewClickListener != null){
                        viewClickListener.onClick(CLICK_RECEIVE_PHONE, deliveryItem);
                    }
                }
            }
        });

        // All four views share the one listener built above.
        holder.leftBtnTv.setOnClickListener(clickListener);
        holder.midBtnTv.setOnClickListener(clickListener);
        holder.rightBtnTv.setOnClickListener(clickListener);
        holder.itemLayout.setOnClickListener(clickListener);
    }
}
