// Stand-in for the NetEase IM SDK's FriendService: friends and blacklist of this app's account.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;

import java.util.List;

public class FriendService {
    public List<String> getFriendAccounts() {
        return NimServer.friends(NimServer.currentAccount());
    }

    public boolean isInBlackList(String account) {
        return NimServer.isInBlackList(NimServer.currentAccount(), account);
    }

    public InvocationFuture<Void> addToBlackList(String account) {
        return NimServer.setBlackList(NimServer.currentAccount(), account, true);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        return NimServer.setBlackList(NimServer.currentAccount(), account, false);
    }
}
