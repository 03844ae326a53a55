package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;

/**
 * 单号规则：data.rule is the regular expression a whole code of that family must match.
 */
public class BillRuleBean extends RespBase {

    private BillRule data;

    public BillRule getData() {
        return data;
    }

    public void setData(BillRule data) {
        this.data = data;
    }

    public static class BillRule {

        private String rule;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}
