/*
 * A compound view showing a sender block and a receiver block, each with name, phone, company and
 * address, inflated from view_open_address. initView inflates the layout, finds its children and
 * wires one shared click listener, which turns view IDs into the SENDER_ and RECEIVE_ codes for
 * the ViewClickListener given to setData. setModel switches which parts are visible, and
 * setSenderData and setReceiveData fill in the text and keep each QArea for the getters.
 * setCallPhone colours the two phone numbers. The other methods rely on the children found by
 * initView, which every constructor calls.
 */
package com.belsavik.businessbao.widgets.open;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.listener.ViewClickListener;

/**
 * 地址选择显示View
 */
public class SendAndReceiveView extends LinearLayout {


    //发件人
    public static final int SENDER_LAYOUT = 1;
    /**
     * Click codes run from 1 to 6 and are passed as the first argument to the ViewClickListener,
     * with null as the second.
     */
    public static final int SENDER_CONTACTS = 2;
    //收件人
    public static final int RECEIVE_LAYOUT = 3;
    public static final int RECEIVE_CONTACTS = 4;
    //寄件人
    public static final int SENDER_PHONE = 5;

    //收件人
    public static final int RECEIVE_PHONE = 6;

    //正常样式
    public static final int MODEL_DEFAULT = 1001;
    //没有电子面单
    public static final int MODEL_NO_IMAGE = 1003;
    //手机号需要点击的地址添加
    public static final int MODEL_RECEIVE = 1005;
    //地址信息下方显示的
    public static final int CALL_SENDER = 20001;
    /**
     * Values accepted by setCallPhone; any other value turns both phone numbers black.
     */
    public static final int CALL_RECEIVE = 20002;
    public static final int CALL_ALL = 20003;
    //当前显示样式
    private int modelType = MODEL_DEFAULT;

    //当前对外展示的
    private QArea sendQArea,  receiveArea;

    private RelativeLayout sendLayout, receiveLayout;
    /**
     * Wraps the whole sender block; MODEL_RECEIVE hides it while the receiver block stays.
     */
    private LinearLayout allSendLayout;
    private TextView sendBallTv, receiveBallTv;
    /**
     * Public, so callers can read or style these texts directly; setSenderData and setReceiveData
     * overwrite their text.
     */
    public TextView sendCompanyTv, sendNameTv, sendAddressTv, receiveCompanyTv, receiveNameTv, receiveAddressTv;
    private View sendView, sendHorizontalView, receiveView;
    private ImageView sendArrowImg, sendImg, sendContactsImg, receiveArrowImg, receiveImg, receiveContactsImg;
    public TextView sendPhoneTv, receivePhoneTv;
    /**
     * Null until setData is called; clicks before then are dropped.
     */
    private ViewClickListener viewClickListener;

    /**
     * One listener serves all six clickable children, and the view ID picks the code. Each branch
     * checks viewClickListener for null, so clicks are ignored when no listener is set, and IDs
     * not listed do nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.open_send_layout:
                    if(null!=viewClickListener){
                        viewClickListener.onClick(SENDER_LAYOUT, null);
                    }
                    break;
                case R.id.open_send_contacts:
                    if(null!=viewClickListener){
                        viewClickListener.onClick(SENDER_CONTACTS, null);
                    }
                    break;
                case R.id.open_receiver_layout:
                    if(null!=viewClickListener){
                        viewClickListener.onClick(RECEIVE_LAYOUT, null);
                    }
                    break;
                case R.id.open_receiver_contacts_img:
                    if(null!=viewClickListener){
                        viewClickListener.onClick(RECEIVE_CONTACTS, null);
                    }
                    break;
                case R.id.open_send_phone_text:
                    if(null!=viewClickListener){
                        viewClickListener.onClick(SENDER_PHONE, null);
                    }
                    break;
                case R.id.open_receiver_phone_text:
                    if(null!=viewClickListener){
                        viewClickListener.onClick(RECEIVE_PHONE, null);
                    }
                    break;
            }
        }
    };

    /**
     * Every constructor inflates the layout at once; the attributes go to LinearLayout only and
     * are not read by this view.
     */
    public SendAndReceiveView(Context context) {
        super(context);
        initView(context);
    }

    public SendAndReceiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SendAndReceiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 针对界面的显示进行切换
     */
    public void setModel(int model) {
        // For a model other than the three MODEL_ values no case runs, so only the contacts-parent
        // sync after the switch applies.
        this.modelType = model;
        switch (model) {
            // Modes only set the views they list, so nothing is reset between them. MODEL_DEFAULT
            // does not touch the contacts icons or the divider, so after MODEL_NO_IMAGE or
            // MODEL_RECEIVE those stay hidden.
            case MODEL_DEFAULT:
                allSendLayout.setVisibility(VISIBLE);
                sendImg.setVisibility(VISIBLE);
                sendBallTv.setVisibility(GONE);
                receiveBallTv.setVisibility(GONE);
                receiveImg.setVisibility(VISIBLE);
                sendView.setVisibility(GONE);
                receiveView.setVisibility(GONE);
                break;
            // Swaps each side's image for its ball text, hides both contacts icons and clears the
            // sender address hint.
            case MODEL_NO_IMAGE:
                allSendLayout.setVisibility(VISIBLE);
                sendImg.setVisibility(GONE);
                sendBallTv.setVisibility(VISIBLE);
                receiveBallTv.setVisibility(VISIBLE);
                receiveImg.setVisibility(GONE);
                sendContactsImg.setVisibility(GONE);
                receiveContactsImg.setVisibility(GONE);
                sendView.setVisibility(GONE);
                receiveView.setVisibility(GONE);
                sendAddressTv.setHint("");
                break;
            // Hides the entire sender block and the divider, and shows the receiver ball in place
            // of its image.
            case MODEL_RECEIVE:
                allSendLayout.setVisibility(GONE);
                receiveBallTv.setVisibility(VISIBLE);
                receiveImg.setVisibility(GONE);
                receiveView.setVisibility(GONE);
                receiveContactsImg.setVisibility(GONE);
                sendHorizontalView.setVisibility(GONE);
                sendContactsImg.setVisibility(GONE);
                receiveContactsImg.setVisibility(GONE);
                sendView.setVisibility(GONE);
                receiveView.setVisibility(GONE);
                break;
        }
        // Each 地址簿 icon stands with its caption in one parent, which shows as the icon does.
        ((View) sendContactsImg.getParent()).setVisibility(sendContactsImg.getVisibility());
        ((View) receiveContactsImg.getParent()).setVisibility(receiveContactsImg.getVisibility());
    }

    /**
     * 相关的监听地址
     */
    public void setData(ViewClickListener viewClickListener) {
        // Replaces any earlier listener; passing null stops click forwarding.
        this.viewClickListener = viewClickListener;
    }

    /**
     * 设置文字的颜色
     *
     * @param color 字体颜色
     */
    public void setReceiveTextColor(int color) {
        // Only the receiver side is recoloured; the next setCallPhone call replaces the phone
        // colour set here.
        receiveNameTv.setTextColor(color);
        receivePhoneTv.setTextColor(color);
        receiveCompanyTv.setTextColor(color);
        receiveAddressTv.setTextColor(color);
    }

    /**
     * 寄件人处理相关数据
     *
     * @param sendQArea QArea数据格式
     * @param isEmptyData 是否使用模式文字，false为空，true 则为底部文字
     */
    public void setSenderData(QArea sendQArea, boolean isEmptyData) {
        // A null area returns at once, leaving the shown text and the stored sendQArea unchanged.
        if (sendQArea == null) {
            return;
        }
        this.sendQArea = sendQArea;
        // When true, the name goes through StringUtil.getFormatAddressName before display; when
        // false, it goes through getValueEmpty only.
        if (isEmptyData) {
            sendNameTv.setText(StringUtil.getValueEmpty(StringUtil.getFormatAddressName(sendQArea.getName())));
        } else {
            sendNameTv.setText(StringUtil.getValueEmpty(StringUtil.getValueEmpty(sendQArea.getName())));
        }
        sendPhoneTv.setText(StringUtil.getValueEmpty(sendQArea.getPhone()));
        sendCompanyTv.setText(StringUtil.getValueEmpty(sendQArea.getCompany()));
        //修复历史粘贴之后的地址漏省
        if (StringUtil.getValueEmpty(sendQArea.getAddressInfo()).contains(StringUtil.getValueEmpty(sendQArea.getProvince()))){
            sendAddressTv.setText(StringUtil.getValueEmpty(sendQArea.getAddressInfo()));
        }else{
            sendAddressTv.setText(StringUtil.getValueEmpty(sendQArea.getProvince()
                    + StringUtil.getValueEmpty(sendQArea.getCity()))
                    + StringUtil.getValueEmpty(sendQArea.getCounty())
                    + StringUtil.getValueEmpty(sendQArea.getAddressInfo()));
        }
    }

    /**
     * 收件人处理相关数据
     *
     * @param receiveArea QArea数据格式
     * @param isEmptyData 是否使用模式文字，false为空，true 则为底部文字
     */
    public void setReceiveData(QArea receiveArea, boolean isEmptyData) {
        // Same steps as setSenderData, applied to the receiver views and receiveArea.
        if (receiveArea == null) {
            return;
        }
        this.receiveArea = receiveArea;
        if (isEmptyData) {
            receiveNameTv.setText(StringUtil.getValueEmpty(StringUtil.getFormatAddressName(receiveArea.getName())));
        } else {
            receiveNameTv.setText(StringUtil.getValueEmpty(StringUtil.getValueEmpty(receiveArea.getName())));
        }
        receivePhoneTv.setText(StringUtil.getValueEmpty(receiveArea.getPhone()));
        receiveCompanyTv.setText(StringUtil.getValueEmpty(receiveArea.getCompany()));
        //修复历史粘贴之后的地址漏省
        if(StringUtil.getValueEmpty(receiveArea.getAddressInfo()).contains(StringUtil.getValueEmpty(receiveArea.getProvince()))){
            receiveAddressTv.setText(StringUtil.getValueEmpty(receiveArea.getAddressInfo()));
        }else{
            receiveAddressTv.setText(StringUtil.getValueEmpty(receiveArea.getProvince()
                    + StringUtil.getValueEmpty(receiveArea.getCity()))
                    + StringUtil.getValueEmpty(receiveArea.getCounty())
                    + StringUtil.getValueEmpty(receiveArea.getAddressInfo()));
        }
    }

    /**
     * 呼叫手机号后，是否需要区分收寄件人
     *
     * @param callType 是发件人呼叫、收件人呼叫
     */
    public void setCallPhone(int callType) {
        // CALL_SENDER turns the sender number green, CALL_RECEIVE the receiver number, and
        // CALL_ALL both. The other number, or both for any other value, is set black, with colours
        // read from resources on each call.
        if (callType == CALL_SENDER) {
            sendPhoneTv.setTextColor(sendPhoneTv.getResources().getColor(R.color.base_green));
            receivePhoneTv.setTextColor(sendPhoneTv.getResources().getColor(R.color.black));
        } else if (callType == CALL_RECEIVE) {
            sendPhoneTv.setTextColor(sendPhoneTv.getResources().getColor(R.color.black));
            receivePhoneTv.setTextColor(sendPhoneTv.getResources().getColor(R.color.base_green));
        } else if (callType == CALL_ALL) {
            sendPhoneTv.setTextColor(sendPhoneTv.getResources().getColor(R.color.base_green));
            receivePhoneTv.setTextColor(sendPhoneTv.getResources().getColor(R.color.base_green));
        } else {
            sendPhoneTv.setTextColor(sendPhoneTv.getResources().getColor(R.color.black));
            receivePhoneTv.setTextColor(sendPhoneTv.getResources().getColor(R.color.black));
        }
    }

    /**
     * 获取发件人的的QArea
     *
     * @return 返回QArea数据
     */
    public QArea getSendQArea() {
        // The last non-null area passed to setSenderData, or null if none has been passed.
        return sendQArea;
    }

    /**
     * 获取收件人的的QArea数据
     *
     * @return 返回QArea数据
     */
    public QArea getReceiveArea() {
        // The last non-null area passed to setReceiveData, or null before that.
        return receiveArea;
    }

    //初始化布局视图
    private void initView(Context context) {
        // Inflated without attaching so the children can be found first; addView then adds the
        // root as a child of this layout. initClick must come after the lookups because it uses
        // the views they found.
        View view = LayoutInflater.from(context).inflate(R.layout.view_open_address, this, false);
        sendLayout = (RelativeLayout) view.findViewById(R.id.open_send_layout);
        allSendLayout = (LinearLayout) view.findViewById(R.id.open_send_all_layout);
        sendCompanyTv = (TextView) view.findViewById(R.id.open_send_company_text);
        sendNameTv = (TextView) view.findViewById(R.id.open_send_sender_text);
        sendAddressTv = (TextView) view.findViewById(R.id.open_send_address_text);
        sendArrowImg = (ImageView) view.findViewById(R.id.open_send_arrow);
        sendView = view.findViewById(R.id.open_send_line);
        sendContactsImg = (ImageView) view.findViewById(R.id.open_send_contacts);
        sendImg = (ImageView) view.findViewById(R.id.open_send_img);
        sendBallTv = (TextView) view.findViewById(R.id.open_send_ball);
        sendHorizontalView = view.findViewById(R.id.open_address_horizontal_line);
        sendPhoneTv = (TextView) view.findViewById(R.id.open_send_phone_text);
        receiveLayout = (RelativeLayout) view.findViewById(R.id.open_receiver_layout);
        receiveCompanyTv = (TextView) view.findViewById(R.id.open_receiver_company_text);
        receiveNameTv = (TextView) view.findViewById(R.id.open_receiver_text);
        receiveAddressTv = (TextView) view.findViewById(R.id.open_receiver_address_text);
        receiveArrowImg = (ImageView) view.findViewById(R.id.open_receiver_arrow);
        receiveView = view.findViewById(R.id.open_receiver_line);
        receiveContactsImg = (ImageView) view.findViewById(R.id.open_receiver_contacts_img);
        receiveImg = (ImageView) view.findViewById(R.id.open_receive_img);
        receiveBallTv = (TextView) view.findViewById(R.id.open_receive_ball);
        receivePhoneTv = (TextView) view.findViewById(R.id.open_receiver_phone_text);
        this.addView(view);
        initClick();
    }

    //子视图的点击
    private void initClick() {
        // Six views share onClickListener; a view added here also needs a matching case there, or
        // its clicks do nothing.
        sendLayout.setOnClickListener(onClickListener);
        receiveLayout.setOnClickListener(onClickListener);
        sendContactsImg.setOnClickListener(onClickListener);
        receiveContactsImg.setOnClickListener(onClickListener);
        sendPhoneTv.setOnClickListener(onClickListener);
        receivePhoneTv.setOnClickListener(onClickListener);
    }

}
