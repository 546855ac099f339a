// Stand-in for the MoXie SDK: com.moxie.client.manager.MoxieCallBackData.
package com.moxie.client.manager;

/**
 * An import result: code 1 is success; taskType names the imported kind (the MxParam function).
 */
public class MoxieCallBackData {

    private final int code;
    private final String taskType;
    private final String message;

    public MoxieCallBackData(int code, String taskType, String message) {
        this.code = code;
        this.taskType = taskType;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getMessage() {
        return message;
    }
}
