// Stand-in for the NetEase IM SDK's uinfo UserInfo: a user's IM profile.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();
}
