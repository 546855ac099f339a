/*
 * Describes one step of an order progress timeline and cannot be changed after creation. The
 * constructor sets the name, color code, time, detail text and state once, and only getters
 * follow. ZERO to SIX are plain int constants 0 to 6, not tied to any field in this class.
 */
package com.ixdabex.moneygovernor.bean;

public class OrderProgressBean {

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;

    private String progressName;//进度名称
    private int progressColor;//颜色 0手动进入 1黑色 2蓝色
    private String time;//时间
    private String detail;//该拖动下面的描述信息
    private int state;//begin正在进行 normal默认的 end就不用透视了结束了的

    /**
     * The constructor does no checks, so any color or state int and any null strings are stored as
     * passed.
     */
    public OrderProgressBean(String progressName, int progressColor, String time, String detail, int state) {
        this.progressName = progressName;
        this.progressColor = progressColor;
        this.time = time;
        this.detail = detail;
        this.state = state;
    }

    public String getProgressName() {
        return progressName;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public String getTime() {
        return time;
    }

    public String getDetail() {
        return detail;
    }

    public int getState() {
        return state;
    }
}
