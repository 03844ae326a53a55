/*
 * Binds a list of order items into item_delivery_dispatch rows and turns taps on them into coded
 * callbacks. setData replaces the list and setItemModel picks one of three modes, and both redraw
 * every row. On each bind, onBindViewHolder fills the text fields and the sender and receiver
 * blocks. setButtonStatus then labels the three action buttons for the current mode and attaches
 * listeners. Those listeners pass the bound item, with a CLICK_* code, to the single
 * ViewClickListener set through setOnClickListener. The listener field is read at tap time, so it
 * can be set before or after data arrives.
 */
package com.belsavik.businessbao.adpter.delivery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.widgets.open.SendAndReceiveView;

import java.util.List;

public class DeliveryOrderItemAdapter extends BaseRecyclerAdapter<DeliveryOrderItemAdapter.ViewHolder> {

    /**
     * Codes passed as the first argument of ViewClickListener.onClick, and the second argument is
     * always the bound OrderItem. CLICK_LAYOUT is for a tap on the whole row and LEFT/MID/RIGHT
     * are for the three action buttons. The two phone codes come from the sender/receiver widget.
     */
    public final static int CLICK_LAYOUT = 1000;
    public final static int CLICK_LEFT = 1001;
    public final static int CLICK_MID = 1002;
    public final static int CLICK_RIGHT = 1003;
    public final static int CLICK_SENDER_PHONE = 1004;
    public final static int CLICK_RECEIVE_PHONE = 1005;

    /**
     * 订单：取消订单、转单、接单
     * 接单：取消订单、转单、揽收
     * 派送：删除、问题件、录签收
     */
    public final static int MODEL_TYPE_ORDER = 0x01;
    public final static int MODEL_TYPE_ACCEPT = 0x02;
    public final static int MODEL_TYPE_DELIVERY = 0x03;

    /**
     * Changing the mode rebinds all rows, because the mode controls both the button labels and
     * whether the bill code field is written. A value other than the three MODEL_TYPE constants
     * matches no case in setButtonStatus, so the buttons get no labels or backgrounds from it.
     */
    public void setItemModel(int model) {
        this.model = model;
        this.notifyDataSetChanged();
    }

    /**
     * Read on every bind, and stays in order mode until setItemModel is called.
     */
    private int model = MODEL_TYPE_ORDER;

    public DeliveryOrderItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored by reference and the whole adapter is redrawn; passing null shows zero
     * rows.
     */
    public void setData(List<OrderListBean.OrderItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private List<OrderListBean.OrderItem> dataList;
    private Context context;

    /**
     * May stay null; every dispatch below checks it first, so taps are dropped until a listener is
     * set.
     */
    private ViewClickListener viewClickListener;

    public void setOnClickListener(ViewClickListener l) {
        this.viewClickListener = l;
    }

    @Override
    public DeliveryOrderItemAdapter.ViewHolder getViewHolder(View view) {
        return new DeliveryOrderItemAdapter.ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows, for example before the first setData.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public DeliveryOrderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean showHeader) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_delivery_dispatch, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean showHeader) {
        // Guards a bind that arrives while the list is null or empty, which would otherwise fail
        // on get(position).
        if (dataList == null || dataList.isEmpty()) return;
        OrderListBean.OrderItem orderItem = dataList.get(position);
        holder.sendAndReceiveView.setModel(1003);
        holder.sendAndReceiveView.setCallPhone(20001);

        // Button labels and listeners are reset on every bind, so a recycled holder reports the
        // item now at its position rather than the one it showed before.
        setButtonStatus(holder, orderItem);

        holder.orderCodeTv.setText(StringUtil.getValueEmpty(orderItem.getOrderCode()));
        holder.timeTv.setText(StringUtil.getValueEmpty(orderItem.getCreateDate()));
        // The bill code is written only in order and accept modes; delivery mode does not set this
        // field here. When getValueEmpty yields "", the placeholder text is shown, and otherwise
        // the raw bill code is set.
        if (model == MODEL_TYPE_ORDER || model == MODEL_TYPE_ACCEPT) {
            holder.billCodeTv.setText((StringUtil.getValueEmpty(orderItem.getBillCode())).equals("") ? "暂无" : orderItem.getBillCode());
        }
        holder.weightTv.setText(StringUtil.getValueEmpty(orderItem.getTotlWeight()));
        holder.qtyTv.setText(StringUtil.getValueEmpty(orderItem.getPiece()));
        // 元 is appended only when a payment is present, so a null or empty payment shows nothing.
        holder.paymentTv.setText(TextUtils.isEmpty(orderItem.getGoodsPayment()) ? "" : orderItem.getGoodsPayment() + "元");
        // Both boolean flags are shown as one of two fixed yes/no labels rather than as their raw
        // value.
        holder.backBillTv.setText(orderItem.hasBackBill() ? "是" : "否");
        holder.payTypeTv.setText(StringUtil.getValueEmpty(orderItem.getPayType()));
        holder.freshTv.setText(orderItem.isFresh() ? "是" : "否");

        // Falls back to getDthDestination when the primary destination is null or empty, so
        // destination "" with Dth destination "X" shows "X".
        if (TextUtils.isEmpty(orderItem.getDestination())) {
            holder.destinationTv.setText(StringUtil.getValueEmpty(orderItem.getDthDestination()));
        } else {
            holder.destinationTv.setText(StringUtil.getValueEmpty(orderItem.getDestination()));
        }

        holder.goodsNameTv.setText(StringUtil.getValueEmpty(orderItem.getGoodsName()));
        holder.markTv.setText(StringUtil.getValueEmpty(orderItem.getRemark()));

        //收货人数据
        holder.sendAndReceiveView.setReceiveData(new QArea(
                StringUtil.getValueEmpty(orderItem.getAcceptProv()),
                StringUtil.getValueEmpty(orderItem.getAcceptCity()),
                StringUtil.getValueEmpty(orderItem.getAcceptCount()),
                StringUtil.getValueEmpty(orderItem.getAcceptAddr()),
                StringUtil.getValueEmpty(orderItem.getAcceptCompany()),
                StringUtil.getValueEmpty(orderItem.getAcceptName()),
                StringUtil.getValueEmpty(orderItem.getAcceptPhone())
        ), true);
        //寄件人数据
        holder.sendAndReceiveView.setSenderData(new QArea(
                StringUtil.getValueEmpty(orderItem.getSendProv()),
                StringUtil.getValueEmpty(orderItem.getSendCity()),
                StringUtil.getValueEmpty(orderItem.getSendCount()),
                StringUtil.getValueEmpty(orderItem.getSendAddr()),
                StringUtil.getValueEmpty(orderItem.getSendCompany()),
                StringUtil.getValueEmpty(orderItem.getSendName()),
                StringUtil.getValueEmpty(orderItem.getSendPhone())
        ), true);
    }

    /**
     * Sets the text and background of the three action buttons by mode and hooks the row and the
     * sender/receiver widget up to the adapter's listener. Both listener objects capture
     * orderItem, so each callback carries the item bound at this moment. This is why they are
     * rebuilt on every bind instead of once per holder.
     */
    private void setButtonStatus(ViewHolder viewHolder, OrderListBean.OrderItem orderItem) {
        switch (model) {
            case MODEL_TYPE_ORDER:
                viewHolder.leftBtnTv.setText("取消订单");
                viewHolder.leftBtnTv.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.leftBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_red_15));
                viewHolder.midBtnTv.setText("转单");
                viewHolder.midBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_15));
                viewHolder.rightBtnTv.setText("接单");
                viewHolder.rightBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_green_15));
                break;
            case MODEL_TYPE_ACCEPT:
                viewHolder.leftBtnTv.setText("取消订单");
                viewHolder.leftBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_red_15));
                viewHolder.midBtnTv.setText("转单");
                viewHolder.midBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_15));
                viewHolder.rightBtnTv.setText("揽收");
                viewHolder.rightBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_green_15));
                break;
            case MODEL_TYPE_DELIVERY:
                viewHolder.leftBtnTv.setText("删除");
                viewHolder.leftBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_red_15));
                viewHolder.midBtnTv.setText("问题件");
                viewHolder.midBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_15));
                viewHolder.rightBtnTv.setText("录签收");
                viewHolder.rightBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_green_15));
                break;
        }
        // Applied after the switch so white text holds for every mode; only the order case also
        // sets it inside.
        viewHolder.leftBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.midBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.rightBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        // One listener serves the row and all three buttons and tells them apart by view id. A tap
        // on any other id does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_layout:
                        if (viewClickListener != null)
                            viewClickListener.onClick(CLICK_LAYOUT, orderItem);
                        break;
                    case R.id.item_delivery_operate_left:
                        if (viewClickListener != null)
                            viewClickListener.onClick(CLICK_LEFT, orderItem);
                        break;
                    case R.id.item_delivery_operate_mid:
                        if (viewClickListener != null)
                            viewClickListener.onClick(CLICK_MID, orderItem);
                        break;
                    case R.id.item_delivery_operate_right:
                        if (viewClickListener != null)
                            viewClickListener.onClick(CLICK_RIGHT, orderItem);
                        break;
                    default:
                        break;
                }
            }
        };

        // 5：寄件人电话，6：收件人电话
        viewHolder.sendAndReceiveView.setData(new ViewClickListener() {
            @Override
            public void onClick(int type, Object data) {
                // Maps the widget's type codes onto this adapter's phone codes and replaces the
                // widget's own data argument with the bound order item. Other type values are
                // ignored.
                if(type == 5){
                    if (viewClickListener != null)
                        viewClickListener.onClick(CLICK_SENDER_PHONE, orderItem);
                }else if(type == 6){
                    if (viewClickListener != null)
                        viewClickListener.onClick(CLICK_RECEIVE_PHONE, orderItem);
                }
            }
        });

        // Attaching here replaces any listener left from an earlier bind of this holder.
        viewHolder.leftBtnTv.setOnClickListener(listener);
        viewHolder.midBtnTv.setOnClickListener(listener);
        viewHolder.rightBtnTv.setOnClickListener(listener);
        viewHolder.itemLayout.setOnClickListener(listener);
    }


    /**
     * Looks up every child view once when the holder is created, so binding only sets values. The
     * ids must exist in item_delivery_dispatch with matching view classes, or the casts or later
     * calls fail.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        //单号
        private TextView orderCodeTv;

        //创建时间
        private TextView timeTv;

        //寄件人与收件人信息
        private SendAndReceiveView sendAndReceiveView;

        //运单号
        private TextView billCodeTv;

        //重量
        private TextView weightTv;
        //件数
        private TextView qtyTv;
        //代收货款
        private TextView paymentTv;
        //回执单
        private TextView backBillTv;
        //付款方式
        private TextView payTypeTv;
        //是否生鲜
        private TextView freshTv;

        //目的地
        private TextView destinationTv;

        //品名
        private TextView goodsNameTv;
        //备注
        private TextView markTv;

        //操作
        private TextView leftBtnTv;
        private TextView midBtnTv;
        private TextView rightBtnTv;

        private LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            orderCodeTv = (TextView) itemView.findViewById(R.id.item_delivery_bill);
            timeTv = (TextView) itemView.findViewById(R.id.item_delivery_time);
            sendAndReceiveView = (SendAndReceiveView) itemView.findViewById(R.id.item_delivery_address);
            billCodeTv = (TextView) itemView.findViewById(R.id.item_delivery_order);
            weightTv = (TextView) itemView.findViewById(R.id.item_delivery_weight);
            qtyTv = (TextView) itemView.findViewById(R.id.item_delivery_qty);
            paymentTv = (TextView) itemView.findViewById(R.id.item_delivery_payment);
            backBillTv = (TextView) itemView.findViewById(R.id.item_delivery_back_bill);
            payTypeTv = (TextView) itemView.findViewById(R.id.item_delivery_pay_type);
            freshTv = (TextView) itemView.findViewById(R.id.item_delivery_fresh);
            destinationTv = (TextView) itemView.findViewById(R.id.item_delivery_destination);
            goodsNameTv = (TextView) itemView.findViewById(R.id.item_delivery_goods);
            markTv = (TextView) itemView.findViewById(R.id.item_delivery_mark);
            leftBtnTv = (TextView) itemView.findViewById(R.id.item_delivery_operate_left);
            midBtnTv = (TextView) itemView.findViewById(R.id.item_delivery_operate_mid);
            rightBtnTv = (TextView) itemView.findViewById(R.id.item_delivery_operate_right);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }
}
