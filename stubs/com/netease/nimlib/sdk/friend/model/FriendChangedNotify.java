// Stand-in for the NetEase IM SDK's FriendChangedNotify: friends added or removed for this account.
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;
import java.util.List;

public class FriendChangedNotify implements Serializable {
    private final List<String> addedOrUpdatedFriendAccounts;
    private final List<String> deletedFriendAccounts;

    public FriendChangedNotify(List<String> addedOrUpdatedFriendAccounts, List<String> deletedFriendAccounts) {
        this.addedOrUpdatedFriendAccounts = addedOrUpdatedFriendAccounts;
        this.deletedFriendAccounts = deletedFriendAccounts;
    }

    public List<String> getAddedOrUpdatedFriendAccounts() {
        return addedOrUpdatedFriendAccounts;
    }

    public List<String> getDeletedFriendAccounts() {
        return deletedFriendAccounts;
    }
}
