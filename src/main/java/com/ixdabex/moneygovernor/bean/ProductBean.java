/*
 * Holds one loan product for lists and detail screens. It covers region, progress thresholds,
 * merchant and display text, limits and deadlines as Strings, rates, list sort keys and flags,
 * early-repayment penalties, a zm score range, and material and login settings. Only want_material
 * and avoid_close_login have setters; everything else is read-only. getProType uses Android
 * TextUtils to turn an empty proType into null, so callers need just one null check.
 */
package com.ixdabex.moneygovernor.bean;

import android.text.TextUtils;

public class ProductBean {
    private int region_category;//产品区域 1北上广深,2一二线,3三线城市
    /**
     * appInfoProgress, uInfoProgress and info_progress are three separate ints. No method here
     * compares them, so any gating on progress happens in the caller.
     */
    private int appInfoProgress;//最少进度
    /**
     * The getter for this field is getuInfoProgress, with a lower-case u after get, matching the
     * field name as written.
     */
    private int uInfoProgress;//重新计算后的个人信息补全进度
    private int info_progress;//个人信息补全进度
    private long id;//主键
    private int is_full;//（已不使用）
    private String merchant_id;//商户id
    private int deleted;//（暂时不用）

    private String quick_loan;//快速到账说明
    private String product_name;//产品名称
    private String product_phone;//咨询电话
    /**
     * Stored as a String even though the listed codes are numbers, so compare it with the text "1"
     * and not with the int 1.
     */
    private String payment_method;//还款方式 1=等额本息，2=等额本金，3=先息后本，4=一次性还款，5=每月计息到期还本
    private String loan_time;//放款时长
    private String product_feature;//产品特点
    private String product_logo;//产品LOGO
    private String success_rate;//成功率
    private String application_requirement;//申请要求
    private String application_guidelines;//申请指南
    private int product_stars;//星级
    private String product_applications;//申请人数
    /**
     * Limits and deadlines are Strings, so numeric comparisons or range checks need parsing, which
     * fails on null or non-numeric text.
     */
    private String max_limit;//最大贷款额度
    private String min_limit;//最小贷款额度
    private String max_deadline;//最大贷款期限
    private String min_deadline;//最小贷款期限
    /**
     * product_rate, rate_of_year and loan_rate are three separate String rates. None of them is
     * computed from another in this class.
     */
    private String product_rate;//产品利率（页面显示 日费率）
    private String rate_of_year;//年利率（展示后台返回数据）
    private String product_url;//申请链接
    private String advance_repay;//提前还款
    private String face_crowd;//面向人群
    private String approval_manner;//审批方式
    private String account_manner;//到账方式
    private String payment_way;//还款方式外链
    private long create_time;//创建时间
    private long update_time;//修改时间
    private int upStatus;//0未申请上架可申请上架 非0则已申请上架 ，上架后显示上架标签、产品进度
    /**
     * 列表排序参数
     */
    private int is_interest;//是否显示在热门利息排行1=显示
    /**
     * Each is_ flag pairs with a sort key: is_interest with interst_sort, is_hot with hot_sort,
     * and is_recommend with recommend_sort. success_rate_sort stands alone without a flag.
     */
    private int interst_sort;//热门利息排名
    private int is_hot;//是否显示在最热产品1=显示0=不显示
    private int hot_sort;//最热排行
    private int is_recommend;//是否显示在推荐
    private int recommend_sort;//推荐排名
    private int success_rate_sort;//最高通过率排序

    private String actual_amount;//佣金
    private String overdue_algorithm;//逾期算法
    private String product_explain;//产品说明
    private String is_carry_amount;//可否提现
    private String is_credit;//可否白户

    private String product_activity_link;//活动链接
    private String product_activity_banner;//活动banner
    /**
     * payment_ant and payment_percent are both doubles for the same penalty. Nothing here says
     * which one applies when both are set.
     */
    private double payment_ant;//提前还款违约金（金额）
    private double payment_percent;//提前还款违约金（百分比）
    private String loan_rate;//贷款利率：年化率
    private String loan_term;//贷款期限
    /**
     * loan_term is a String whose unit comes from loan_term_unit, also a String, so the two must
     * be read together.
     */
    private String loan_term_unit;//1,天，2,月，3年
    private int is_zmf;
    private int is_real_name;//是否必须实名
    /**
     * Both limits are doubles, and the class does not check that the minimum is not above the
     * maximum.
     */
    private double zm_min_limit;//最小芝麻分
    private double zm_max_limit;//最大芝麻分
    private String want_material;//需要上传的材料
    private String avoid_close_login;//防止关闭即登录

    public long getId() {
        return id;
    }

    public String getQuick_loan() {
        return quick_loan;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_phone() {
        return product_phone;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getLoan_time() {
        return loan_time;
    }

    public String getProduct_feature() {
        return product_feature;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public String getSuccess_rate() {
        return success_rate;
    }

    public String getApplication_requirement() {
        return application_requirement;
    }

    public String getApplication_guidelines() {
        return application_guidelines;
    }

    public int getProduct_stars() {
        return product_stars;
    }

    public String getProduct_applications() {
        return product_applications;
    }

    public String getMax_limit() {
        return max_limit;
    }

    public String getMin_limit() {
        return min_limit;
    }

    public String getMax_deadline() {
        return max_deadline;
    }

    public String getMin_deadline() {
        return min_deadline;
    }

    public String getProduct_rate() {
        return product_rate;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getAdvance_repay() {
        return advance_repay;
    }

    public String getFace_crowd() {
        return face_crowd;
    }

    public String getApproval_manner() {
        return approval_manner;
    }

    public String getAccount_manner() {
        return account_manner;
    }

    public String getPayment_way() {
        return payment_way;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getIs_interest() {
        return is_interest;
    }

    public int getInterst_sort() {
        return interst_sort;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getHot_sort() {
        return hot_sort;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getRecommend_sort() {
        return recommend_sort;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public String getOverdue_algorithm() {
        return overdue_algorithm;
    }

    public String getProduct_explain() {
        return product_explain;
    }

    public String getIs_carry_amount() {
        return is_carry_amount;
    }

    public String getIs_credit() {
        return is_credit;
    }

    public String getProduct_activity_banner() {
        return product_activity_banner;
    }

    public int getIs_zmf() {
        return is_zmf;
    }

    public int getIs_real_name() {
        return is_real_name;
    }

    public double getZm_min_limit() {
        return zm_min_limit;
    }

    public double getZm_max_limit() {
        return zm_max_limit;
    }

    public String getProduct_activity_link() {
        return product_activity_link;
    }

    public int getSuccess_rate_sort() {
        return success_rate_sort;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getIs_full() {
        return is_full;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public int getInfo_progress() {
        return info_progress;
    }

    public int getuInfoProgress() {
        return uInfoProgress;
    }

    public int getAppInfoProgress() {
        return appInfoProgress;
    }

    public String getLoan_term_unit() {
        return loan_term_unit;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public String getLoan_rate() {
        return loan_rate;
    }

    public double getPayment_ant() {
        return payment_ant;
    }

    public double getPayment_percent() {
        return payment_percent;
    }

    public String getRate_of_year() {
        return rate_of_year;
    }

    public String getWant_material() {
        return want_material;
    }

    /**
     * The setter stores the value as given, with no trimming or null check.
     */
    public void setWant_material(String want_material) {
        this.want_material = want_material;
    }

    /**
     * proType has no setter; getProType below is its only access.
     */
    private String proType;

    public String getProType() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both come back as
        // null and callers test only for null. A string of spaces is returned unchanged.
        return TextUtils.isEmpty(proType) ? null :  proType;
    }

    public String getAvoid_close_login() {
        return avoid_close_login;
    }

    /**
     * The setter stores the value as given. This field and want_material are the only ones with
     * setters.
     */
    public void setAvoid_close_login(String avoid_close_login) {
        this.avoid_close_login = avoid_close_login;
    }

    public int getRegion_category() {
        return region_category;
    }
}
