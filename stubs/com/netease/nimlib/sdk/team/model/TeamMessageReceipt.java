// Stand-in for the NetEase IM SDK's TeamMessageReceipt: read receipt of one group message.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class TeamMessageReceipt implements Serializable {
    private final String msgId;

    public TeamMessageReceipt(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
