package com.belsavik.businessbao.beans.baseType;

/**
 * 选中的系统类型，经EventBus发出
 */
public class QSysType {
}
