package me.melrenor.quickcore.util;

/**
 * The server's envelope: code 200 is success with the payload in data, any other code is an
 * error whose msg is shown to the user.
 */
public class RespBase<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
