/*
 * Shows the user's friends in a list that supports pull-to-refresh and paging. Data comes two
 * ways. EventBus events can deliver a map of users, a login result or a user update. A network
 * request made through FriendListRepository reports back through FriendListObserver, which calls
 * showFriendList or showError. Both callbacks read the pageNum field and write it back, so it is
 * the state that connects a request to its result. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroyView, and onBindingReady registers again when the view is
 * rebuilt.
 */
package com.drameto.companion.nim.msgpage.contacts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.drameto.common.utils.CollectionUtils;
import com.drameto.companion.user.bean.UserInfo;
import com.drameto.companion.utils.DialogExtKt;
import com.drameto.companion.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.UserCache;
import app.base.BaseBindingFragment;
import app.base.BindingConfig;
import app.callback.CallbackDispatcher;
import app.callback.CallbackDispatcher3;
import app.callback.DispatchCallback;
import app.callback.DispatchCallback2;
import app.databinding.RefreshListBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListFragment extends BaseBindingFragment<RefreshListBinding> {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public FriendListAdapter friendAdapter;

    /**
     * This is the page being loaded or shown, and it starts at 1; refresh resets it, and each
     * result handler writes it back.
     */
    public int pageNum = 1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUserInfoMap(LinkedHashMap map) {
        ArrayList<UserInfo> arrayList = new ArrayList<>();

        if (map != null && map.size() > 0) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                arrayList.add((UserInfo) entry.getValue());
            }
        }

        showFriendList(arrayList, 1);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // EventBus stops with the view, so the handlers that use recyclerView or
        // swipeRefreshLayout get no events after the view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录im成功后调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLoginSuccess(LoginInfo info) {
        // makes sure the repository and its friend change observer exist
        FriendListRepository.getInstance();
        // The friend accounts from the IM SDK go to parseIds, which only logs how many there are.
        parseIds(NIMClient.getService(FriendService.class).getFriendAccounts());
    }

    @Override
    public final void onBindingReady() {
        // EventBus throws if an object registers twice, and onCreate may already have registered
        // it; the check is needed when the view is rebuilt after onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefreshLayout = getBinding().refreshLayout;

        recyclerView = getBinding().recyclerView;
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);

        friendAdapter = new FriendListAdapter();

        // the arguments are read but their values are not used
        if (getArguments() != null) {
            getArguments().getBoolean("isSend");
            getArguments().getInt("type");
        }

        friendAdapter.setOnItemChildClickListener(new CallbackDispatcher(this, 10));

        friendAdapter.setHeaderAndEmpty(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new DispatchCallback2(this, 16));

        swipeRefreshLayout.setOnRefreshListener(new DispatchCallback(this, 11));

        friendAdapter.setOnLoadMoreListener(new CallbackDispatcher3(this, 16), recyclerView);

    }

    /**
     * Each account becomes a long, and an empty or non-numeric account becomes 0, so the output is
     * the same size as the input; for example ["12", "", "x"] gives [12, 0, 0].
     */
    public final void parseIds(List<String> list) {
        if (list == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String account = list.get(i);
            long parseLong = 0L;
            if (!TextUtils.isEmpty(account)) {
                try {
                    parseLong = Long.parseLong(account);
                } catch (Exception e) {
                    Log.e("JavaUtil", "parseLong错误");
                }
            }
            arrayList.add(Long.valueOf(parseLong));
        }
        Log.e("tag", "ids=" + arrayList.size());
    }

    /**
     * Page 1 replaces the data and controls the empty view, and later pages append or end
     * load-more. For example, page 1 with 7 users shows them and turns off load-more, while an
     * empty page 3 calls loadMoreEnd.
     */
    public final void showFriendList(List<UserInfo> list, int pageNum) {

        this.pageNum = pageNum;

        if (CollectionUtils.isEmpty(list)) {

            if (this.pageNum == 1) {
                ArrayList<UserInfo> arrayList = new ArrayList<>();

                friendAdapter.setNewData(arrayList);

                swipeRefreshLayout.setRefreshing(false);

                showEmptyView(true);
            } else {
                friendAdapter.loadMoreEnd(true);
            }
        } else if (this.pageNum == 1) {

            showEmptyView(false);

            swipeRefreshLayout.setRefreshing(false);

            friendAdapter.setNewData(list);

            // The 10 here matches the page size that loadFriendList asks for, so a short first
            // page means there is nothing more to load; change both together.
            if (list.size() < 10) {

                friendAdapter.setEnableLoadMore(false);

            }
        } else {


            friendAdapter.addData((List<UserInfo>) list);

            friendAdapter.loadMoreComplete();

        }

    }

    /**
     * A failed first page stops the spinner and shows the empty view with no toast; a failed later
     * page toasts the message and marks load-more as failed.
     */
    public final void showError(String message, int pageNum) {

        this.pageNum = pageNum;

        if (pageNum == 1) {

            swipeRefreshLayout.setRefreshing(false);

            showEmptyView(true);

        } else {

            // Stepped back, so the retry's load more asks for the failed page again.
            this.pageNum--;

            friendAdapter.loadMoreFail();

            ToastUtils2.showToastSafe(message);

        }
    }

    @SuppressLint("CheckResult")
    public final void loadFriendList() {

        // This asks for 10 items with no search key. FriendListObserver reads pageNum when the
        // result arrives, not when the request starts, so if pageNum changes in between, the
        // result is handled under the new value.
        FriendListRepository.getInstance().api.fetchFriendList(UserCache.getCurrentUid(), UserCache.getTicket(), pageNum, 10, null).compose(androidx.appcompat.view.IoMainTransformer.create()).subscribe(new FriendListObserver(this));

    }

    public final void refresh() {

        // Setting the page to 1 first makes the response take the first-page branch, which
        // replaces the list instead of appending to it.
        pageNum = 1;
        loadFriendList();

    }

    public final void showEmptyView(boolean show) {
        DialogExtKt.showEmptyView(viewHolder, show, "你还没有关注好友哦");
    }

    @NonNull
    @Override
    public final BindingConfig getConfig() {
        return new BindingConfig(R.layout.fragment_friend_list, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {


        // This uses recyclerView, so it needs onBindingReady to have run already; the callback
        // runs 250 ms later on that view's handler.
        recyclerView.postDelayed(new androidx.appcompat.widget.d(this, 5), 250L);
    }
}
