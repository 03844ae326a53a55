/*
 * Returns a response's list of EmpInfo entries through data, which is null until set. The bean
 * implements Serializable, so Java serialization of it succeeds only if the list and its entries
 * are serializable too.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;
import com.belsavik.businessbao.beans.dao.EmpInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 所有人员信息返回值
 */
public class EmpDataBean extends RespBase implements Serializable{

	private List<EmpInfo> data;

	public List<EmpInfo> getData() {
		return this.data;
	}

	public void setData(List<EmpInfo> data) {
		this.data = data;
	}
	
}
