/*
 * Lists orders for two screens, accepted and printed, chosen by the model field, and keeps a
 * multi-select list of orders. Each bind fills in the bill code, piece count, time, and sender and
 * receiver addresses. setButtonStatus then decides which controls show and wires their clicks.
 * Clicks are turned into the CLICK_ codes and passed, together with the order, to a single
 * ViewClickListener. The selection list is kept apart from the data list: selectAll, the check
 * boxes and getSelectNum all work on orderItems, and setData leaves it unchanged.
 */
package com.belsavik.businessbao.adpter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.utils.TextViewCopyTools;
import com.belsavik.businessbao.widgets.checkbox.SmoothCheckBox;
import com.belsavik.businessbao.widgets.open.SendAndReceiveView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：已接单和已打印快件
 */
public class AcceptedItemAdapter extends BaseRecyclerAdapter<AcceptedItemAdapter.ViewHolder> {
    private Context context;
    private List<OrderListBean.OrderItem> dataList;
    private ViewClickListener viewClickListener;
    /**
     * Starts in accepted mode. setItemModel changes the mode and rebinds every row.
     */
    private int model = MODEL_TYPE_ACCEPTED;
    public static final int MODEL_TYPE_ACCEPTED = 1;//已接单
    public static final int MODEL_TYPE_PRINTED = 2;//已打印


    //点击事件类型
    public static final int CLICK_LAYOUT = 1000;
    public static final int CLICK_LEFT = 1001;
    public static final int CLICK_MID = 1002;
    public static final int CLICK_RIGHT = 1003;
    public static final int CLICK_SENDER_PHONE = 1004;
    public static final int CLICK_RECEIVE_PHONE = 1005;
    public static final int CLICK_BILL_CODE = 1007;
    /**
     * Holds the selected orders. Membership is tested with contains and remove, so it follows the
     * item's equals. An order stays selected across setData until it is unchecked or cleared by
     * selectAll(false).
     */
    private List<OrderListBean.OrderItem> orderItems = new ArrayList<>();

    /**
     * Returns the live selection list, not a copy. A caller that changes it changes which rows
     * show as checked on the next bind.
     */
    public List<OrderListBean.OrderItem> getSelectMap() {
        return orderItems;
    }

    public void setItemModel(int model) {
        this.model = model;
        notifyDataSetChanged();
    }

    public void setData(List<OrderListBean.OrderItem> lists) {
        this.dataList = lists;
        notifyDataSetChanged();
    }

    public void setOnClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public AcceptedItemAdapter(Context mContext) {
        this.context = mContext;

    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean fromUser) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_accepted, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, boolean isItem) {
        // Guards against a null or empty list. Otherwise the row is filled from dataList at this
        // position.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        TextViewCopyTools.copyTextView(holder.billCodeTv, true);
        final OrderListBean.OrderItem orderItem = dataList.get(position);
        holder.sendAndReceiveView.setModel(CLICK_RIGHT);//设置模式
        holder.sendAndReceiveView.setCallPhone(20001);
        setButtonStatus(holder, orderItem);

        holder.billCodeTv.setText(StringUtil.getValueEmpty(orderItem.getBillCode()));
        // Each field goes through StringUtil.getValueEmpty before display, and the piece count is
        // followed by the unit 件.
        holder.qtyTv.setText(StringUtil.getValueEmpty(orderItem.getPiece()) + "件");
        //时间
        holder.timeTv.setText(StringUtil.getValueEmpty(orderItem.getCreateDate()));

        // Both address blocks are built as a QArea from province, city, the Count getter, address,
        // company, name and phone, in that order.
        holder.sendAndReceiveView.setReceiveData(new QArea(StringUtil.getValueEmpty(orderItem.getAcceptProv()),
                        StringUtil.getValueEmpty(orderItem.getAcceptCity()),
                        StringUtil.getValueEmpty(orderItem.getAcceptCount()),
                        StringUtil.getValueEmpty(orderItem.getAcceptAddr()),
                        StringUtil.getValueEmpty(orderItem.getAcceptCompany()),
                        StringUtil.getValueEmpty(orderItem.getAcceptName()),
                        StringUtil.getValueEmpty(orderItem.getAcceptPhone())),
                true);
        holder.sendAndReceiveView.setSenderData(new QArea(StringUtil.getValueEmpty(orderItem.getSendProv()),
                        StringUtil.getValueEmpty(orderItem.getSendCity()),
                        StringUtil.getValueEmpty(orderItem.getSendCount()),
                        StringUtil.getValueEmpty(orderItem.getSendAddr()),
                        StringUtil.getValueEmpty(orderItem.getSendCompany()),
                        StringUtil.getValueEmpty(orderItem.getSendName()),
                        StringUtil.getValueEmpty(orderItem.getSendPhone())),
                true);
    }

    /**
     * @param isCheckAll 是否全选
     */
    public void selectAll(boolean isCheckAll) {
        // With no data, both select-all and clear return early and the rows stay as they are; a
        // clear still empties the selection.
        if (dataList == null || dataList.isEmpty()) {
            if (!isCheckAll) {
                orderItems.clear();
            }
            return;
        }
        // Select-all clears the selection and then copies every current order into it, so repeated
        // calls add no duplicates. Clearing just empties it. In both cases every row is rebound so
        // the check boxes match.
        if (isCheckAll) {
            orderItems.clear();
            for (OrderListBean.OrderItem item : dataList) {
                orderItems.add(item);
            }
        } else {
            orderItems.clear();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Counts the selected orders, including any kept from an earlier data list.
     */
    public int getSelectNum() {
        return orderItems.size();
    }

    /**
     * Sets visibility and texts by model, then attaches fresh listeners that capture this order. A
     * recycled holder therefore reports the order it now shows, not the one it showed before.
     */
    private void setButtonStatus(final ViewHolder holder, final OrderListBean.OrderItem orderItem) {
        // Accepted mode shows only the check box. Printed mode hides the check box and shows the
        // action bar with the middle and right buttons. For any other model value neither branch
        // runs, and the row keeps the visibility it had when it was recycled.
        switch (model) {
            case MODEL_TYPE_ACCEPTED:
                //已接单
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.operateLayout.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                break;
            case MODEL_TYPE_PRINTED:
                //已打印
                holder.checkBox.setVisibility(View.GONE);
                holder.operateLayout.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.leftBtnTv.setVisibility(View.GONE);
                holder.midBtnTv.setText("增加打印");
                holder.midBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_red_15));
                holder.rightBtnTv.setText("原单重打");
                holder.rightBtnTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_15));
                break;
        }
        //set按钮颜色
        holder.leftBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        holder.midBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        holder.rightBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        // One listener serves five views and dispatches by view id. The middle button sends
        // CLICK_MID, the right button sends CLICK_RIGHT, and the bill code area sends
        // CLICK_BILL_CODE. Ids not in the switch produce no callback.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.item_delivery_operate_mid:
                        if (viewClickListener != null) {
                            viewClickListener.onClick(CLICK_MID, orderItem);
                        }
                        break;
                    case R.id.item_delivery_operate_right:
                        if (viewClickListener != null) {
                            viewClickListener.onClick(CLICK_RIGHT, orderItem);
                        }
                        break;
                    case R.id.bill_code_layout:
                        if (viewClickListener != null) {
                            viewClickListener.onClick(CLICK_BILL_CODE, orderItem);
                        }
                        break;
                }
            }
        };
        // The address view reports its own click types. Type 5 is forwarded as CLICK_SENDER_PHONE
        // and type 6 as CLICK_RECEIVE_PHONE; any other type is dropped.
        holder.sendAndReceiveView.setData(new ViewClickListener() {
            @Override
            public void onClick(int type, Object obj) {
                if (type == 5) {
                    if (viewClickListener != null) {
                        viewClickListener.onClick(CLICK_SENDER_PHONE, orderItem);
                    }
                } else if (type == 6) {
                    if (viewClickListener != null) {
                        viewClickListener.onClick(CLICK_RECEIVE_PHONE, orderItem);
                    }
                }
            }
        });
        holder.leftBtnTv.setOnClickListener(onClickListener);
        holder.midBtnTv.setOnClickListener(onClickListener);
        holder.rightBtnTv.setOnClickListener(onClickListener);
        holder.itemLayout.setOnClickListener(onClickListener);
        holder.billLayout.setOnClickListener(onClickListener);
        // The check state is rebuilt from the selection list on every bind, because holders are
        // reused between rows.
        if (orderItems.contains(orderItem)) {
            holder.checkBox.setChecked(true, true);
        } else {
            holder.checkBox.setChecked(false, false);
        }
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the box from its current state and keeps orderItems in step.
                // Unchecking removes the order; checking adds it unless it is already present.
                // Both paths then send CLICK_LAYOUT with the order.
                if (holder.checkBox.isChecked()) {

                    holder.checkBox.setChecked(false,false);
                    orderItems.remove(orderItem);

                    if (viewClickListener != null) {
                        viewClickListener.onClick(CLICK_LAYOUT, orderItem);
                    }

                } else {
                    holder.checkBox.setChecked(true,true);
                    if (!orderItems.contains(orderItem)) {
                        orderItems.add(orderItem);
                    }
                    if (viewClickListener != null) {
                        viewClickListener.onClick(CLICK_LAYOUT, orderItem);
                    }
                }
            }
        });

    }



    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView billCodeTv;
        private TextView timeTv;
        private SendAndReceiveView sendAndReceiveView;
        private TextView leftBtnTv;
        private TextView midBtnTv;
        private TextView rightBtnTv;
        private TextView qtyTv;
        private LinearLayout itemLayout;
        private SmoothCheckBox checkBox;
        private RelativeLayout operateLayout;
        private View line;
        private RelativeLayout billLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            billCodeTv = itemView.findViewById(R.id.item_delivery_bill);
            timeTv = itemView.findViewById(R.id.item_delivery_time);
            sendAndReceiveView = itemView.findViewById(R.id.item_delivery_address);
            qtyTv = itemView.findViewById(R.id.item_qty);
            // The check box id comes from the lib module's R class, not from this app's R.
            checkBox = itemView.findViewById(com.belsavik.lib.R.id.checkbox);

            leftBtnTv = itemView.findViewById(R.id.item_delivery_operate_left);
            midBtnTv = itemView.findViewById(R.id.item_delivery_operate_mid);
            rightBtnTv = itemView.findViewById(R.id.item_delivery_operate_right);
            itemLayout = itemView.findViewById(R.id.item_layout);
            operateLayout = itemView.findViewById(R.id.item_operate_layout);
            line = itemView.findViewById(R.id.item_operate_line);
            billLayout = itemView.findViewById(R.id.bill_code_layout);
        }
    }
}
