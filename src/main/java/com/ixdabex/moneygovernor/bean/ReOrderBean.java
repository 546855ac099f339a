package com.ixdabex.moneygovernor.bean;

public class ReOrderBean {

    /**
     * msg : success
     * orderStatus : 320 审核打回-50,审核拒绝110,全渠道拒绝-120 新客判断拒绝-180,3-风控拒绝 200进入风控节点成功（白名单） 300进入新客判断成功（灰名单） 420审核成功 520放款失败 600还款成功
     */

    private String msg;
    private int orderStatus;//orderStatus = 420 刷新列表正常进度(-1上传资料-1400继续上传 320 审核打回-50,审核拒绝110,全渠道拒绝-120 新客判断拒绝-180,3-风控拒绝 200进入风控节点成功（白名单） 300进入新客判断成功（灰名单） 420审核成功 520放款失败 600还款成功).

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * orderStatus can be negative, for example -50 or -120, so range checks must not assume
     * positive values. An absent value reads as 0.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
