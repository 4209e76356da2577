/*
 * Checked application exception with message and cause constructors, plus two string error codes
 * for a missing account and missing room info.
 */
package com.drameto.common.net;

/**
 * 应用内异常
 */

public class ErrorThrowable extends Throwable {
    public static final String ACCOUNT_NULL_ERROR = "500100";
    public static final String ROOM_INFO_NULL_ERROR = "50012";
    public ErrorThrowable(String msg) {
        super(msg);
    }

    public ErrorThrowable(String msg, Throwable cause) { super(msg, cause); }

    public ErrorThrowable(Throwable cause) {super(cause);}
}
