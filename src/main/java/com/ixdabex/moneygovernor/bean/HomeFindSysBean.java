package com.ixdabex.moneygovernor.bean;

/**
 * 帮你借. Only the nested DataBean is used, as the list element of the reply.
 */
public class HomeFindSysBean {

    public static class DataBean {

        private long id;
        private String module_url;
        private String module_link;
        /**
         * "1" asks the partner for a user id before the link is opened.
         */
        private String module_explain;
        /**
         * 0 自营, 1 集团系.
         */
        private int is_gather;

        public long getId() {
            return id;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getModule_link() {
            return module_link;
        }

        public String getModule_explain() {
            return module_explain;
        }

        public int getIs_gather() {
            return is_gather;
        }
    }
}
