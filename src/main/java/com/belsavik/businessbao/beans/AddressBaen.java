/*
 * Holds the province tree: each province has a name and a list of cities, and each city has a name
 * and a list of districts. Districts are leaves with only a name. All three levels have getters
 * only.
 */
package com.belsavik.businessbao.beans;

import java.util.List;

/**
 * 省市区数据（R.raw.address）：省 - 市(ChildBeanX) - 区(ChildBean)
 */
public class AddressBaen {
    private String name;
    private List<ChildBeanX> child;

    public String getName() {
        return name;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    public static class ChildBeanX {
        private String name;
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
