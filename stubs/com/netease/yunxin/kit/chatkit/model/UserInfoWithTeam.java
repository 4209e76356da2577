// Stand-in for the NetEase IM UIKit's UserInfoWithTeam: a group member's user info.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.io.Serializable;

public class UserInfoWithTeam implements Serializable {
    private final UserInfo baseInfo;

    public UserInfoWithTeam(UserInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public UserInfo getBaseInfo() {
        return baseInfo;
    }
}
