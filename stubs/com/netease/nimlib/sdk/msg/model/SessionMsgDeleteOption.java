// Stand-in for the NetEase IM SDK's SessionMsgDeleteOption: options of a one-sided session delete (no member is read).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SessionMsgDeleteOption implements Serializable {
    public static SessionMsgDeleteOption fromProperty(com.netease.nimlib.push.packet.b.c property) {
        return new SessionMsgDeleteOption();
    }
}
