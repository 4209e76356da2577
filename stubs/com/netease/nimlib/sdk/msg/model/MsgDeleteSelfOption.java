// Stand-in for the NetEase IM SDK's MsgDeleteSelfOption: options of a one-sided message delete (no member is read).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MsgDeleteSelfOption implements Serializable {
    public MsgDeleteSelfOption() {
    }

    public MsgDeleteSelfOption(com.netease.nimlib.push.packet.b.c property) {
    }
}
