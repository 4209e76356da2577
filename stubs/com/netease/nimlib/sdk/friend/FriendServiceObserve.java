// Stand-in for the NetEase IM SDK's FriendServiceObserve: friend list changes of this app's account.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

public class FriendServiceObserve {
    public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
        NimServer.observe(NimServer.FRIEND_CHANGED, observer, register);
    }
}
