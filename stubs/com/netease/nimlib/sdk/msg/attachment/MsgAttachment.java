// Stand-in for the NetEase IM SDK's MsgAttachment: a message attachment that encodes itself as JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
