// Stand-in for the NetEase IM SDK's LocalAntiSpamResult: the outcome of the local word filter (the stand-in has no
// word list, so text always passes unchanged with operator 0).
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
