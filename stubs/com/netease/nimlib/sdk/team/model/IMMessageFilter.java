// Stand-in for the NetEase IM SDK's IMMessageFilter: tells the stand-in which incoming messages to drop.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
