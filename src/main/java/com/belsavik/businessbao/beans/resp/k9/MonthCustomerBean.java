/*
 * BaseK9 response that nests the customer list one level down, in data.customerList, rather than
 * directly in data.
 */
package com.belsavik.businessbao.beans.resp.k9;

import com.belsavik.businessbao.beans.dao.MonthCustomer;

import java.util.List;

/**
 * 网点月结客户
 */
public class MonthCustomerBean extends BaseK9 {

    private MonthCustomerData data;

    public MonthCustomerData getData() {
        return data;
    }

    public void setData(MonthCustomerData data) {
        this.data = data;
    }

    /**
     * This extra wrapper level means readers must null-check both data and customerList before
     * iterating.
     */
    public static class MonthCustomerData {

        private List<MonthCustomer> customerList;

        public List<MonthCustomer> getCustomerList() {
            return customerList;
        }

        public void setCustomerList(List<MonthCustomer> customerList) {
            this.customerList = customerList;
        }
    }
}
