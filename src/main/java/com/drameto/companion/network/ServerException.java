/*
 * Checked exception for server failures, with a message and an optional numeric code compared
 * against these constants.
 */
package com.drameto.companion.network;

public class ServerException extends Exception {
    public static final int NEED_CHARGE = 2103;//需要充值
    public static final int NEED_CERTIFIED = 10108;//需要实名认证
    public static final int NOT_DATA = -2000;

    /**
     * Stays 0 when the message-only constructor is used.
     */
    public int code;

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, int code) {
        super(message);
        this.code = code;
    }
}
