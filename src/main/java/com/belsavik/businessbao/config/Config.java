package com.belsavik.businessbao.config;

import com.belsavik.lib.event.TEventIdUtils;

/**
 * All fields here are implicitly public static final. The literal ones are compile-time constants
 * that get inlined into the classes that use them, so changing a value means recompiling those
 * classes.
 */
public interface Config {

    String BILL_PRODUCT_TYPE = "BILL_PRODUCT_TYPE";
    String GOODS_CATEGORY = "GOODS_CATEGORY";
    String INSURANCE_GOODS_TYPE = "INSURANCE_GOODS_TYPE";
    String WAREHOUSE_TYPE = "WAREHOUSE_TYPE";

    int OPRATE_TYPE = 21;

    /**
     * 0 marks old and 1 marks new.
     */
    int OLD = 0;

    int NEW = 1;

    /**
     * 是否忽略提示
     */
    int STATE = 1;


    /**
     * The string value is the key, not the constant name, and several differ from their names; for
     * example, DATA_QORG is "qOrg".
     */
    String DATA_SYNC_SYSTEM_CONFIG = "DATA_SYNC_SYSTEM_CONFIG";
    String DATA_QORG = "qOrg";
    String DATA_QAREA = "qArea";
    String DATA_COL_AREA = "qCollectAreaByOrgCode";
    String DATA_TRAN_TYE = "TRANSPORT_TYPE"; /* 运输类型 */
    String DATA_PRO_RSON = "PROBLEM_REASON"; /* 问题件原因 */
    // 业务宝CMS合作方信息
    String DATA_FIND_BMS_CMS_PARTNER = "DATA_FIND_BMS_CMS_PARTNER"; //查询合作方信息
    String DATA_QEXTRAFEE = "DATA_QEXTRAFEE"; //超区费

    // DataBaseDaoIml 自定义key,用于记录数据信息
    long DAO_INFO_KEY = 1;
    // DataBaseDaoIml 自定义数据操作
    long DA_TYPE_PR = 1;
    /**
     * DAO_INFO_KEY and DA_TYPE_PR are both 1, so they must not share one field.
     */
    long DA_TYPE_CITY = 2;
    long DA_TYPE_CO = 3;

    //扫描失败
    int SC_FAILE = 0;
    //扫描录入成功
    int SC_SUCEESS = 1;
    //扫描数据错误
    int SC_DATA_ERROR = 2;
    //临时的
    int SC_TEMP = 3;


    //连接成功
    int EVBUS_REGISTER = 1;
    //切换账号
    int EVBUS_AVATAR = 2;
    //钱包
    int EVBUS_PAY = 3;
    //在线状态
    int EVBUS_STATE = 4;
    //更新支付状态
    int EVBUS_PAY_STATUS = 5;
    //扫码开始
    int EVBUS_SCAN = 6;
    //自动刷报表
    int EVBUS_AED = 7;
    //自动刷电子表
    int EVBUS_ELEREFRESH = 8;
    //新手机登录
    int EVBUS_NEWREGISTERLOGINING = 9;
    //更新页面的顶部信息
    int EVBUS_MAIN_UPDATE_UI = 10;

    // 运行时分配的事件id
    int EVEBUS_PDA_SCAN_REFRESH = TEventIdUtils.getNextEvent();
    /**
     * These ids are assigned at runtime in declaration order when Config is initialised, so they
     * must not be stored or compared with fixed numbers.
     */
    int EVEBUS_DEVICE_BINDED = TEventIdUtils.getNextEvent();

    /**
     * 通用
     */
    String SCANCATEGORY = "scanCategory";

    int PAGE_SIZE = 1000; //页容量统一1000条

    // 版本号
    int VERSION = 61;

    // 打印测试 或 正式功能
    int ST_DEBUG =  1;    //测试
    /**
     * Neither mode is 0, so an unset int field matches neither mode.
     */
    int ST_PRODUCT =  2;  //生产

    /**
     * 验证码 0:注册   1:忘记密码  2:解绑 3:其他
     **/
    int VERIFYCODE_REGISTER = 0;
    int VERIFYCODE_FORGETPASSWORD = 1;
    int VERIFYCODE_UNBINDING = 2;
    int VERIFYCODE_OTHER = 3;

    /**
     * 扫描类型 自定义
     **/
    String SCAN_TYPE_CREATE_BILL = "999";
    // 揽件
    String SCAN_TYPE_GET = "01";
    //发件出站
    String SCAN_TYPE_SEND = "02";
    //到件进站
    String SCAN_TYPE_RECEIVE = "03";
    //派件
    String SCAN_TYPE_DELIVERY = "04";
    //装车
    String SCAN_TYPE_BAG_IN = "05";
    //卸车
    String SCAN_TYPE_BAG_OUT = "06";
    //中转
    String SCAN_TYPE_PUZZLE = "7";
    //滞留
    String SCAN_TYPE_STAY = "8";
    //领取
    String SCAN_TYPE_TAKE = "9";
    //其他
    String SCAN_TYPE_MANY = "10";
    //确认接收
    String SCAN_TYPE_CONFIRM_RECEIVE = "11";
    //寄件确认
    String SCAN_TYPE_CONFIRM_SEND = "12";
    //发件返单
    String SCAN_TYPE_SEND_BACK_BILL = "13";
    //接件返单
    String SCAN_TYPE_RECEIVE_BACK_BILL = "14";
    //签收录入
    String SCAN_TYPE_SIGN = "15";
    //司机上报
    String SCAN_TYPE_FIELDMAN_SUBMIT = "16";
    //快收提交
    String SCAN_TYPE_CASHIER_SUBMIT = "17";
    //提货到货扫描
    String SCAN_TYPE_CAR_ARRIVE = "18";
    //提货发车扫描
    String SCAN_TYPE_CAR_SET_OUT = "19";
    //生产返货
    String SCAN_TYPE_RETURN_GOODS = "20";
    //提货确认到货,发车扫描
    String SCAN_TYPE_CONFIRM_DELIVERY = "29";
    //提货确认签收
    String SCAN_TYPE_CONFIRM_SIGNED = "31";
    //打包提货
    String SCAN_TYPE_PACK_GETTING = "32";
    // 揽件推送
    String SCAN_TYPE_BILL_PUSH = "33";
    //入库
    String SCAN_TYPE_INBOUND = "30";
    //金额清分锁定中
    String SCAN_TYPE_CLEAR_CLOSEING = "25";
    //金额清分已锁定
    String SCAN_TYPE_CLEAR_CLOSED = "26";
    //安检扫描
    String SCAN_TYPE_SECURITY_CHECK = "27";

    // 快速运单录入编辑
    String SCAN_TYPE_BILL_INPUT = "201";
    // 修改运单
    String SCAN_TYPE_BILL_EDIT = "202";
    // 删除运单
    String SCAN_TYPE_BILL_DELETE = "203";
    // 普通签收录入
    String SCAN_TYPE_NORMAL_SIGN_INPUT = "211";
    // 签收单返单录入
    String SCAN_TYPE_RETURN_SIGN_INPUT = "212";
    // 签收单编辑
    String SCAN_TYPE_SIGN_EDIT = "213";
    // 签收单删除
    String SCAN_TYPE_SIGN_DELETE = "214";

    /**
     * 问题件原因
     **/

    String ORDER_FAILURE_REMARK = "ORDER_FAILURE_REMARK";

    /**
     * 签收标识
     **/
    String SIGN_FLAG = "sign_flag";

    /**
     * 分包商品种类
     **/
    String SC_BAG = "0-1000";

    //签收类型一般
    int SIGN_TYPE_NORMAL_SIGN = 1;

    //返单扫描
    int SIGN_TYPE_RETURN_SIGN = 2;
}
