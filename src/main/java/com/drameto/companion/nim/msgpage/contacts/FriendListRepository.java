/*
 * A singleton that is created lazily and holds the Retrofit friend-list API built by ApiFactory.
 * Building the instance also registers a friend-change observer with the IM SDK. Because there is
 * only one instance, the observer is registered once per process, the first time getInstance is
 * called.
 */
package com.drameto.companion.nim.msgpage.contacts;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.drameto.companion.network.ServiceResult;
import com.drameto.companion.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import app.network.ApiFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class FriendListRepository {

    public FriendListApi api = ApiFactory.create(FriendListApi.class);

    public static FriendListRepository instance;

    /**
     * This is double-checked: the lock is taken only while no instance exists, and later calls
     * return the stored one directly.
     */
    public static FriendListRepository getInstance() {
        if (instance == null) {
            synchronized (FriendListRepository.class) {
                if (instance == null) {
                    instance = new FriendListRepository();
                }
            }
        }
        return instance;
    }

    public FriendListRepository() {
        new ArrayList<>();


        // Passing true registers the observer with the IM SDK.
        NIMClient.getService(FriendServiceObserve.class)
                .observeFriendChangedNotify(com.netease.yunxin.kit.corekit.im.provider.g_2.c, true);
    }

    public interface FriendListApi {
        /**
         * Retrofit leaves out query parameters whose value is null, so a null searchKey sends no
         * search filter.
         */
        @GET("/user/friend/list")
        Single<ServiceResult<List<UserInfo>>> fetchFriendList(@Query("uid") String uid, @Query("ticket") String ticket, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("searchKey") String searchKey);
    }
}
