// Stand-in for the NetEase IM SDK's SessionAckInfo: a read receipt of a session (no member is read).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SessionAckInfo implements Serializable {
}
