/*
 * Passes the result of the friend-list request to its fragment. A successful ServiceResult goes to
 * showFriendList. A failed ServiceResult, or a thrown error, goes to showError. Both paths pass
 * fragment.pageNum as it is when the result arrives, so the fragment chooses between first-page
 * and later-page handling.
 */
package com.drameto.companion.nim.msgpage.contacts;

import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.network.ServiceResult;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.SingleObserver;

public final class FriendListObserver implements SingleObserver<Object> {

    public final FriendListFragment fragment;

    public FriendListObserver(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }

    @Override
    public final void onError(Throwable throwable) {

        LogUtil2.logError("FriendListFragment", "error,,," + throwable.getMessage());
        
        // The fragment's own pageNum is passed back; it decides between refresh and load-more
        // handling.
        fragment.showError(throwable.getMessage(), fragment.pageNum);

    }

    @Override
    public final void onSuccess(Object o) {
        // The value must be a ServiceResult; its data is cast to a list of UserInfo, as the API
        // declares.
        ServiceResult serviceResult = (ServiceResult) o;
        if (serviceResult.isSuccess()) {
            fragment.showFriendList((List) serviceResult.getData(), fragment.pageNum);
        } else {

            LogUtil2.logError("FriendListFragment", "error,,," + serviceResult.getMessage());

            fragment.showError(serviceResult.getMessage(), fragment.pageNum);

        }
    }
}
