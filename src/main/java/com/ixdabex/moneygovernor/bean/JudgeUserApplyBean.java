package com.ixdabex.moneygovernor.bean;

public class JudgeUserApplyBean {

    /**
     * code is a String, so compare it with "200".equals(code) rather than ==. That form also reads
     * a null code as not matching.
     */
    private String code;//用户状态，200 继续申请，103 有风险、106 命中黑名单、501 重复申请、201 未报
    private String url;//产品下款链接

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
