/*
 * Reads the peer's account from the intent, shows it at once through a placeholder UserInfo, and
 * asks ChatRepo for the real user. A successful fetch is posted into userInfoLiveData, which an
 * observer on this activity consumes. Click listeners for the back icon, the avatar and both
 * switches are bound to this activity. selectLauncher receives the contact selector's result. When
 * friends were picked, it routes them with accountId to team creation.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.ArrayList;

import app.callback.CallbackDispatcher2;
import app.click.BillClickListener;
import app.databinding.SettingsBinding;
import app.ui.action.NavigateClickListener;
import app.ui.action.SwitchClickRouter;
import app.ui.action.SwitchClickRouterExtended;
import livedata.observer.LiveDataObserver;

/**
 * Settings of a private chat (chat_setting_activity): the other user, message notification and
 * pin-to-top switches, and starting a team with them: the friends picked in the contact selector
 * and the other user make a team, whose chat then opens. The account comes as "chat_account_id"; its user is
 * fetched from the IM service and shown once it comes.
 */
public class ChatSettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public SettingsBinding viewBinding;
    public String accountId;
    public UserInfo userInfo;
    public final MutableLiveData<FetchResult<UserInfo>> userInfoLiveData = new MutableLiveData<>();
    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> selectLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled result or one without data yields null, which skips team creation
                // just like an empty pick.
                ArrayList<String> friends = result.getResultCode() != RESULT_OK || result.getData() == null
                        ? null : result.getData().getStringArrayListExtra("selected_friends");
                if (friends != null && !friends.isEmpty()) {
                    // The chat's own account is appended to the picked friends; for a pick of a
                    // and b the team is created with a, b and accountId.
                    friends.add(accountId);
                    // The list is passed to the team-creation route with this activity as context;
                    // CallbackDispatcher2 receives the navigation result.
                    XKitRouter.withKey("imkit://team/createNormalTeam.action").withContext(this)
                            .withParam("selected_friends", friends).navigate(new CallbackDispatcher2(this, 0));
                }
            });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.chat_setting_activity);
        accountId = getIntent().getStringExtra("chat_account_id");
        // Placeholder holding only the account, so refreshView below shows accountId until the
        // fetched user arrives.
        userInfo = new UserInfo(accountId, null, null);
        viewBinding.titleBar.setOnBackIconClickListener(new BillClickListener(this, 8));
        viewBinding.iconView.setOnClickListener(new NavigateClickListener(this, 7));
        viewBinding.firstSwitch.setOnClickListener(new SwitchClickRouter(this, 9));
        viewBinding.secondSwitch.setOnClickListener(new SwitchClickRouterExtended(this, 6));
        // Called before the fetch so the name field is never blank while waiting.
        refreshView();
        // Observation starts before the fetch, and LiveData hands the latest value to the observer
        // once this activity is active, so a quick answer is not missed.
        userInfoLiveData.observe(this, new LiveDataObserver(this, 0));
        ChatRepo.fetchUserInfo(accountId, new FetchCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // A FetchResult with Success status carries the fetched user to the observer.
                FetchResult<UserInfo> result = new FetchResult<>(LoadStatus.Success);
                result.setData(data);
                userInfoLiveData.setValue(result);
            }

            // On failure or exception nothing is posted, so the screen keeps showing the account
            // id.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * Shows the other user's name, or the account while the name is unknown.
     */
    public void refreshView() {
        // A null userInfo or a null or empty name falls back to accountId; a user named Ann shows
        // Ann.
        String name = userInfo == null ? null : userInfo.getName();
        viewBinding.textView.setText(TextUtils.isEmpty(name) ? accountId : name);
    }
}
