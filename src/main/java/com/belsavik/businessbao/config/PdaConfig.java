package com.belsavik.businessbao.config;

/**
 * Implementers inherit every Config constant as well as these.
 */
public interface PdaConfig extends Config {

    /**
     * pda  配置
     */

    int PDA_SCAN_TASK_UI_STATUS = 0;  //配置种条目的状态
    /**
     * 0 means an entry is not yet uploaded and 1 means the upload succeeded.
     */
    int PDA_SCAN_TASK_UI_STATUS_UPLOAD = 1;  //配置种条目的状态  上传成功

    //来件扫描,出班记录
    int PDA_SCAN_TASK_TYPE_REC = 1;     //进件
    /**
     * The task type codes are not contiguous. 7 is unused here, and 39, 40 and 45 follow the
     * receipt codes 13 and 14.
     */
    int PDA_SCAN_TASK_TYPE_SEND = 2;    //发件
    int PDA_SCAN_TASK_TYPE_TO_PIECES = 3;  //中转
    int PDA_SCAN_TASK_TYPE_DELIVERY = 4;  //派件
    int PDA_SCAN_TASK_TYPE_BAGGING = 5;    //装车
    int PDA_SCAN_TASK_TYPE_UNKNIT_BAG = 6; // 卸车
    int PDA_SCAN_TASK_TYPE_STAY = 8;  //滞留

    int PDA_SCAN_TASK_TYPE_COLLAR_PIECE = 39; //领件
    int PDA_SCAN_TASK_TYPE_COLLAR_PIECE_ONEKEYARRIVAL = 40; //领件到达
    int PDA_SCAN_TASK_TYPE_ENTER = 45; //进站

    //回单扫描
    //发件
    int PDA_SCAN_TASK_TYPE_RECEIPT_SEND = 13;
    //到件
    int PDA_SCAN_TASK_TYPE_RECEIPT_REACH = 14;
}
