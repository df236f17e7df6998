/*
 * Carries a code and a message, and optionally a time and a type. The four constructors all end up
 * setting the code and the message. Only getters are offered, though the fields are
 * package-private.
 */
package com.zenbelia.mall.entity;

public class EventBusMessage {
    int code;
    String message;
    long time = -1;// -1 表示未设置
    int type = -1;// -1 表示未设置

    public EventBusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public EventBusMessage(int code, String message, long time, int type ) {
        this.code = code;
        this.message = message;
        this.time = time;
        this.type = type;
    }

    /**
     * The message defaults to an empty string rather than null.
     */
    public EventBusMessage(int code) {
        this(code, "");
    }

    /**
     * The code falls back to -1 when only a message is given.
     */
    public EventBusMessage(String message) {
        this(-1, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Time and type are left out, so messages that differ only there print alike.
        return "EventBusMessage{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
