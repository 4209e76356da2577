// Stand-in for the NetEase IM UIKit's corekit UserInfo: a user's account, name and avatar.
package com.netease.yunxin.kit.corekit.im.model;

public class UserInfo implements com.netease.nimlib.sdk.uinfo.model.UserInfo {
    private final String account;
    private final String name;
    private final String avatar;

    public UserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getAccount() {
        return account;
    }

    public String getId() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
