/*
 * Logging helpers that prefix each message with the current thread id and a caller's source file
 * and line. Each public method takes a stack trace from a_2.stackTrace(), picks one frame by a
 * fixed index, and passes it to formatMessage. formatTaggedMessage adds a bracketed tag in front.
 * All but logError log under the fixed tag "Log_native". The frame index is 1 in some methods and
 * 2 in others, so wrapping any of these calls in another method shifts the location it reports.
 */
package com.drameto.common.utils;

import android.util.Log;

public final class LogUtil2 {
    public static final int level;

    static {
        level = 0;
        // build type check; the result is not used
        "release".equals("debug");
    }

    public static String formatTaggedMessage(String tag, String message, StackTraceElement target) {
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(tag).append("]");
        builder.append(formatMessage(message, target));
        return builder.toString();
    }

    /**
     * 格式化输出格式 [threadId](fileName:lineNumber):message
     */
    public static String formatMessage(String message, StackTraceElement target) {
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(Thread.currentThread().getId()).append("]");
        // The native and unknown-source branches append no "):", so the message follows the
        // parenthesis directly, as in "[7](Native Method)ok".
        if (target.isNativeMethod()) {
            builder.append("(Native Method)");
        } else {
            String fName = target.getFileName();
            if (fName == null) {
                builder.append("(Unknown Source)");
            } else {
                int              lineNumber = target.getLineNumber();
                StringBuilder    s          = builder.append('(').append(fName);
                // A negative line number means none is available, so only the file name is
                // written, as in "(Foo.java):ok".
                if (lineNumber >= 0) {
                    s.append(':').append(lineNumber);
                }

                builder.append("):");
            }
        }
        builder.append(message);
        return builder.toString();
    }

    public static void logDebug(String msg) {
        // Unlike the tagged variants below, this one reads frame 1 instead of 2.
        Log.d("Log_native", formatMessage(msg, androidx.appcompat.widget.a_2.stackTrace()[1]));
    }
    public static void logDebugTagged(String tag, String msg) {
        StackTraceElement[] arrayOfStackTraceElement = androidx.appcompat.widget.a_2.stackTrace();
        Log.d("Log_native", "[" + tag + "]" + formatMessage(msg, arrayOfStackTraceElement[2]));
    }

    public static void logDebug(String tag, String msg) {
        Log.d("Log_native", "[" + tag + "]" + formatMessage(msg, androidx.appcompat.widget.a_2.stackTrace()[2]));
    }

    public static void d(String tag, String msg) {
        Log.d("Log_native", "[" + tag + "]" + formatMessage(msg, androidx.appcompat.widget.a_2.stackTrace()[2]));
    }

    public static void debug(String tag, String msg) {
        Log.d("Log_native", "[" + tag + "]" + formatMessage(msg, androidx.appcompat.widget.a_2.stackTrace()[2]));
    }

    public static void debugTagged(String tag, String msg) {
        Log.d("Log_native", "[" + tag + "]" + formatMessage(msg, androidx.appcompat.widget.a_2.stackTrace()[2]));
    }

    public static void logDt(String tag, String msg) {
        Log.d("Log_native", "[" + tag + "]" + formatMessage(msg, androidx.appcompat.widget.a_2.stackTrace()[2]));
    }

    public static void print(String tag, String msg) {
        Log.d("Log_native", "[" + tag + "]" + formatMessage(msg, androidx.appcompat.widget.a_2.stackTrace()[2]));
    }

    public static void log(String tag, String msg) {
        Log.d("Log_native", "[" + tag + "]" + formatMessage(msg, androidx.appcompat.widget.a_2.stackTrace()[2]));
    }

    public static void logError(String tag, String msg) {
        // The caller's tag is used both as the Log tag and inside the message, so it appears twice
        // in logcat output.
        Log.e(tag, formatTaggedMessage(tag, msg, androidx.appcompat.widget.a_2.stackTrace()[1]));
    }

    public static void logErrorWithThrowable(String tag, String msg, Throwable tr) {
        // Passing tr makes Log.e append the throwable's stack trace after the formatted line.
        Log.e("Log_native", formatTaggedMessage(tag, msg, androidx.appcompat.widget.a_2.stackTrace()[1]), tr);
    }

    public static void logInfo(String tag, String msg) {
        StackTraceElement[] arrayOfStackTraceElement = androidx.appcompat.widget.a_2.stackTrace();
        Log.i("Log_native", "[" + tag + "]" + formatMessage(msg, arrayOfStackTraceElement[2]));
    }

}
