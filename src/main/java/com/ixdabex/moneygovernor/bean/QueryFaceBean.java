/*
 * Holds one face verification flag. The setter stores any int, so values other than 0 and 1 pass
 * through unchecked.
 */
package com.ixdabex.moneygovernor.bean;

public class QueryFaceBean {

    /**
     * faceFlag : 0 人脸认证标记，当值为0时表示未（成功）认证，1表示通过
     */

    private int faceFlag;

    public int getFaceFlag() {
        return faceFlag;
    }

    public void setFaceFlag(int faceFlag) {
        this.faceFlag = faceFlag;
    }
}
