package com.ixdabex.moneygovernor.bean;

/**
 * Mixes identity data (name, mobile, idNo) with progress values and credit scores. toString is not
 * overridden, so printing an instance shows only the class name and hash.
 */
public class AuthorizationBean {

    private String updateTime;
    /**
     * The progress fields are plain ints. An absent value reads as 0, indistinguishable from a
     * real 0.
     */
    private int appInfoProgress;
    private int infoProgress;
    private String name;
    private int creditLine;
    private int blacklistFlag;
    private String createTime;
    /**
     * Scores, the credit line and blacklistFlag default to 0. A 0 may mean either no value or an
     * actual zero.
     */
    private int zqCreditScore;
    private String tongdunReportid;
    private String mobile;
    /**
     * userId is a long, so ids beyond the int range still fit.
     */
    private long userId;
    private int zhimaCreditScore;
    private String idNo;
    /**
     * Kept as a String. Parse it before computing with it.
     */
    private String estimatedSuccessRate;
    private String creditLevel;
    private String zhimaOpenid;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getInfoProgress() {
        return infoProgress;
    }

    public void setInfoProgress(int infoProgress) {
        this.infoProgress = infoProgress;
    }

    public int getAppInfoProgress() {
        return appInfoProgress;
    }

    public void setAppInfoProgress(int appInfoProgress) {
        this.appInfoProgress = appInfoProgress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public int getBlacklistFlag() {
        return blacklistFlag;
    }

    public void setBlacklistFlag(int blacklistFlag) {
        this.blacklistFlag = blacklistFlag;
    }

    public String getZhimaOpenid() {
        return zhimaOpenid;
    }

    public void setZhimaOpenid(String zhimaOpenid) {
        this.zhimaOpenid = zhimaOpenid;
    }

    public int getZhimaCreditScore() {
        return zhimaCreditScore;
    }

    public void setZhimaCreditScore(int zhimaCreditScore) {
        this.zhimaCreditScore = zhimaCreditScore;
    }

    public String getTongdunReportid() {
        return tongdunReportid;
    }

    public void setTongdunReportid(String tongdunReportid) {
        this.tongdunReportid = tongdunReportid;
    }

    public int getZqCreditScore() {
        return zqCreditScore;
    }

    public void setZqCreditScore(int zqCreditScore) {
        this.zqCreditScore = zqCreditScore;
    }

    public int getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(int creditLine) {
        this.creditLine = creditLine;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public String getEstimatedSuccessRate() {
        return estimatedSuccessRate;
    }

    public void setEstimatedSuccessRate(String estimatedSuccessRate) {
        this.estimatedSuccessRate = estimatedSuccessRate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
