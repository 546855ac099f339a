package com.ixdabex.moneygovernor.bean;

/**
 * 启动页广告. Only the nested DataBean is used, as the list element of the reply.
 */
public class AdBean {

    public static class DataBean {

        private String banner_logo;
        private String banner_link;

        public String getBanner_logo() {
            return banner_logo;
        }

        public String getBanner_link() {
            return banner_link;
        }
    }
}
