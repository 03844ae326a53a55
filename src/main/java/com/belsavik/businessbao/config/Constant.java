/*
 * Integer codes for a photo source choice: camera, album or cancel.
 */
package com.belsavik.businessbao.config;

public class Constant {

    public static final int CAMERA = 1; // 拍摄
    public static final int ALBUM = 2; // 相册
    public static final int CANCEL = 0; // 取消
}
