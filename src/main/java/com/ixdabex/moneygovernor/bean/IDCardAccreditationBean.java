/*
 * Holds a user's identity check and credit profile for reading only. Every field is private and
 * has only a getter, so nothing in this class assigns a value. Each field stays at its Java
 * default (0 or null) until it is filled from outside.
 */
package com.ixdabex.moneygovernor.bean;

public class IDCardAccreditationBean {
    private long userId;//用户ID
    private int infoProgress;//重新计算后的个人信息补全进度
    private int appInfoProgress;//最少进度
    private String name;//姓名
    private String mobile;//脱敏手机号
    /**
     * The getter returns the field unchanged, so an unset value comes back as null. A check that
     * covers both null and empty text is needed before display.
     */
    private String idNo;//脱敏身份证号；未认证的用户，此值为空。只有当info_progress达到认证阈值时，此值才非空。
    private int blacklistFlag;//命中黑名单标记 0-未命中 1-严重 2-有中介 3-其他
    private String zhimaOpenid;//芝麻标识
    private int zhimaCreditScore;//芝麻信用分
    private String tongdunReportid;//同盾报告ID
    private int zqCreditScore;//中泉信用分
    private int creditLine;//可贷款额度
    private String estimatedSuccessRate;//预估成功率
    private String creditLevel;//信用等级
    /**
     * These timestamps are Strings, unlike the long times in the order beans, so they cannot be
     * compared as numbers without parsing first.
     */
    private String createTime;//创建时间
    private String updateTime;//更新时间

    public long getUserId() {
        return userId;
    }

    public int getInfoProgress() {
        return infoProgress;
    }

    public int getAppInfoProgress() {
        return appInfoProgress;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdNo() {
        return idNo;
    }

    public int getBlacklistFlag() {
        return blacklistFlag;
    }

    public String getZhimaOpenid() {
        return zhimaOpenid;
    }

    public int getZhimaCreditScore() {
        return zhimaCreditScore;
    }

    public String getTongdunReportid() {
        return tongdunReportid;
    }

    public int getZqCreditScore() {
        return zqCreditScore;
    }

    public int getCreditLine() {
        return creditLine;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public String getEstimatedSuccessRate() {
        return estimatedSuccessRate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
