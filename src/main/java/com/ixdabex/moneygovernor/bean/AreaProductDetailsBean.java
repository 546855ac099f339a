package com.ixdabex.moneygovernor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Fields keep their snake_case names. If the data is mapped by field name, renaming a field, not
 * just its accessor, stops that field from being filled.
 */
public class AreaProductDetailsBean {

    private RegProductIfoBean regProductIfo;
    /**
     * The yearly rate is kept as a String and must be parsed before any arithmetic.
     */
    private String rate_of_year;
    private List<ListAllBean> listAll;

    public RegProductIfoBean getRegProductIfo() {
        return regProductIfo;
    }

    public void setRegProductIfo(RegProductIfoBean regProductIfo) {
        this.regProductIfo = regProductIfo;
    }

    public String getRate_of_year() {
        return rate_of_year;
    }

    public void setRate_of_year(String rate_of_year) {
        this.rate_of_year = rate_of_year;
    }

    public List<ListAllBean> getListAll() {
        return listAll;
    }

    public void setListAll(List<ListAllBean> listAll) {
        this.listAll = listAll;
    }

    /**
     * Product record. Every field can be absent: the String fields are then null and the numeric
     * ones 0.
     */
    public static class RegProductIfoBean {

        private long id;
        private int region_category;
        private String product_name;
        private String product_logo;
        private String product_phone;
        private String product_urlLink;
        private String product_apply_link;
        private String product_order_link;
        private String product_feature;
        private String product_applications;
        private String quick_loan;
        /**
         * Limits, deadlines and rates are Strings. Parse them before comparing, since string order
         * puts "10000" before "5000".
         */
        private String min_limit;
        private String max_limit;
        private String min_deadline;
        private String max_deadline;
        private String product_new_rate;
        private String product_rate;
        private String product_rate_units;
        private String application_requirement;
        private String want_material;
        /**
         * upStatus and is_full are int codes that read 0 when unset, so 0 cannot be told apart
         * from a missing value.
         */
        private int upStatus;
        private int is_full;
        private String avoid_close_login;
        /**
         * A long timestamp that reads 0 when absent.
         */
        private long create_time;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public void setProduct_logo(String product_logo) {
            this.product_logo = product_logo;
        }

        public String getProduct_urlLink() {
            return product_urlLink;
        }

        public void setProduct_urlLink(String product_urlLink) {
            this.product_urlLink = product_urlLink;
        }

        public String getProduct_feature() {
            return product_feature;
        }

        public void setProduct_feature(String product_feature) {
            this.product_feature = product_feature;
        }

        public String getQuick_loan() {
            return quick_loan;
        }

        public void setQuick_loan(String quick_loan) {
            this.quick_loan = quick_loan;
        }

        public String getMin_limit() {
            return min_limit;
        }

        public void setMin_limit(String min_limit) {
            this.min_limit = min_limit;
        }

        public String getMax_limit() {
            return max_limit;
        }

        public void setMax_limit(String max_limit) {
            this.max_limit = max_limit;
        }

        public String getMin_deadline() {
            return min_deadline;
        }

        public void setMin_deadline(String min_deadline) {
            this.min_deadline = min_deadline;
        }

        public String getMax_deadline() {
            return max_deadline;
        }

        public void setMax_deadline(String max_deadline) {
            this.max_deadline = max_deadline;
        }

        public String getProduct_new_rate() {
            return product_new_rate;
        }

        public void setProduct_new_rate(String product_new_rate) {
            this.product_new_rate = product_new_rate;
        }

        public String getProduct_rate() {
            return product_rate;
        }

        public void setProduct_rate(String product_rate) {
            this.product_rate = product_rate;
        }

        public String getProduct_rate_units() {
            return product_rate_units;
        }

        public void setProduct_rate_units(String product_rate_units) {
            this.product_rate_units = product_rate_units;
        }

        public String getApplication_requirement() {
            return application_requirement;
        }

        public void setApplication_requirement(String application_requirement) {
            this.application_requirement = application_requirement;
        }

        public String getWant_material() {
            return want_material;
        }

        public void setWant_material(String want_material) {
            this.want_material = want_material;
        }

        public String getProduct_phone() {
            return product_phone;
        }

        public void setProduct_phone(String product_phone) {
            this.product_phone = product_phone;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getProduct_applications() {
            return product_applications;
        }

        public void setProduct_applications(String product_applications) {
            this.product_applications = product_applications;
        }

        public int getUpStatus() {
            return upStatus;
        }

        public void setUpStatus(int upStatus) {
            this.upStatus = upStatus;
        }

        public int getIs_full() {
            return is_full;
        }

        public void setIs_full(int is_full) {
            this.is_full = is_full;
        }

        public int getRegion_category() {
            return region_category;
        }

        public void setRegion_category(int region_category) {
            this.region_category = region_category;
        }

        public String getProduct_apply_link() {
            return product_apply_link;
        }

        public void setProduct_apply_link(String product_apply_link) {
            this.product_apply_link = product_apply_link;
        }

        /**
         * Unlike the other getters, this returns "" instead of null, so callers can call String
         * methods on it directly. The stored field itself may still be null.
         */
        public String getAvoid_close_login() {
            return avoid_close_login == null ? "" : avoid_close_login;
        }

        public void setAvoid_close_login(String avoid_close_login) {
            this.avoid_close_login = avoid_close_login;
        }

        public String getProduct_order_link() {
            return product_order_link;
        }

        public void setProduct_order_link(String product_order_link) {
            this.product_order_link = product_order_link;
        }
    }

    /**
     * MultiItemEntity lets the adapter pick a layout from getItemType(). TITLE is 1 and ITEM is 2.
     * There is no no-arg constructor and no setter for itemType. An instance created without
     * calling this constructor has itemType 0, which is neither TITLE nor ITEM.
     */
    public static class ListAllBean implements MultiItemEntity {
        public static final int TITLE = 1;
        private String title;
        private List<ListsBean> lists;
        private int itemType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public ListAllBean(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Must stay distinct from TITLE, because each value selects exactly one row layout.
         */
        public static final int ITEM = 2;

        /**
         * One key/value pair shown as a row under its title. Both fields can be null.
         */
        public static class ListsBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
