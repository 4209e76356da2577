/*
 * Shows the recent NIM sessions through ConversationViewModel. loadConversations first publishes
 * the local session list, then fetches users for the P2P contacts from ApiService and publishes
 * them in userInfos; ChatLiveDataObserver and UserInfoLiveDataObserver watch both LiveData. The
 * list reloads on every resume and on every incoming message. incomingObserver is registered in
 * onCreateView and unregistered in onDestroyView, using the same instance both times. Taps
 * navigate through XKitRouter, and long presses open a confirm dialog that calls
 * deleteConversation.
 */
package conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.conversation.ConversationItem;
import app.databinding.ConversationViewBindingBase;
import app.network.ApiFactory;
import app.network.api.ApiService;
import app.observer.ChatLiveDataObserver;
import app.observer.UserInfoLiveDataObserver;
import app.ui.action.ActionClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import viewholder.MessageViewHolder;

/**
 * The recent conversations of the logged-in account (conversation_fragment), each with its user's
 * name; a tap opens the conversation's page, a long press offers to delete it. The title bar's add
 * button opens the add friend / create team menu.
 */
public class ConversationFragment extends Fragment {
    public ConversationViewBindingBase binding;
    public ConversationViewModel viewModel;
    /**
     * Kept in a field so the very same instance can be unregistered later; it ignores the messages
     * and reloads the whole list.
     */
    public final Observer<List<IMMessage>> incomingObserver = messages -> loadConversations();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.conversation_fragment, container, false);
        viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        binding.conversationView.getConversationView().getAdapter().itemListener = new MessageViewHolder.ItemListener() {
            @Override
            public void onAvatarClick(ConversationItem item, int position) {
                // An item with an empty router does nothing when tapped.
                if (!TextUtils.isEmpty(item.router)) {
                    XKitRouter.withKey(item.router).withParam(item.paramKey, item.param).withContext(requireContext()).navigate();
                }
            }

            @Override
            public boolean onLongClick(ConversationItem item, int position) {
                new AlertDialog.Builder(requireContext()).setMessage("删除该会话？")
                        .setPositiveButton("删除", (dialog, which) -> deleteConversation(item))
                        .setNegativeButton("取消", null).show();
                // Returning true consumes the long press, so no tap is delivered after it.
                return true;
            }
        };
        // Both observers are bound to the view lifecycle, so they stop at onDestroyView and a
        // recreated view registers fresh ones.
        viewModel.conversations.observe(getViewLifecycleOwner(), new ChatLiveDataObserver(this, 2));
        viewModel.userInfos.observe(getViewLifecycleOwner(), new UserInfoLiveDataObserver(this, 2));
        TitleBarView titleBar = binding.conversationView.getTitleBar();
        titleBar.setRightImageRes(android.R.drawable.ic_menu_add);
        titleBar.getRightImageView().setId(R.id.conversation_add);
        titleBar.setRightImageClick(new ActionClickListener(this, 13));
        // Passing true registers the observer; the matching false call in onDestroyView removes
        // it, so each created view holds one registration.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume re-reads the local session list, for example after returning
        // from a chat page.
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onCreateView; without it, incoming messages would keep
        // calling loadConversations after the view is gone.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        super.onDestroyView();
    }

    /**
     * The recent sessions, newest first, as one page; a P2P session's user is the one fetched last
     * until the server names it anew.
     */
    public void loadConversations() {
        List<ConversationInfo> infos = new ArrayList<>();
        StringBuilder uids = new StringBuilder();
        for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            ConversationInfo info = new ConversationInfo(contact);
            if (contact.getSessionType() == SessionTypeEnum.P2P) {
                // Each P2P row starts with the user from the last fetch, so names stay in place
                // across reloads until the new fetch lands; an unknown account gets a bare
                // UserInfo.
                info.setUserInfo(fetchedUser(contact.getContactId()));
                // Builds a comma-separated id list with no leading comma; for example, contacts a
                // and b give "a,b".
                uids.append(uids.length() == 0 ? "" : ",").append(contact.getContactId());
            }
            infos.add(info);
        }
        // Publishes the local list at once through ConversationFetchCallback.onSuccess, before any
        // user fetch returns.
        new ConversationFetchCallback(viewModel, null).onSuccess(infos);
        // A list of only team sessions, or an empty list, skips the network call.
        if (uids.length() > 0) {
            ApiFactory.create(ApiService.class).getUsers(uids.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(users -> {
                        List<UserInfo> list = new ArrayList<>();
                        if (users != null && users.getData() != null) {
                            for (com.drameto.companion.user.bean.UserInfo user : users.getData()) {
                                list.add(new UserInfo(user.getUid(), user.getNick(), user.getAvatar()));
                            }
                        }
                        FetchResult<List<UserInfo>> result = new FetchResult<>(LoadStatus.Success);
                        result.setData(list);
                        viewModel.userInfos.setValue(result);
                    }, error -> {
                    });
        }
    }

    /**
     * Looks the account up in the last published userInfos. When nothing has been fetched or
     * nothing matches, it returns a UserInfo that has only the account, with name and avatar null.
     */
    private UserInfo fetchedUser(String account) {
        FetchResult<List<UserInfo>> fetched = viewModel.userInfos.getValue();
        if (fetched != null && fetched.getData() != null) {
            for (UserInfo user : fetched.getData()) {
                if (TextUtils.equals(user.getAccount(), account)) {
                    return user;
                }
            }
        }
        return new UserInfo(account, null, null);
    }

    /**
     * Takes the conversation out of the recent list; its row goes with the Remove result.
     */
    public void deleteConversation(ConversationItem item) {
        ConversationInfo info = item.conversationInfo;
        // The session is deleted from NIM's recent list first; then a Finish-status FetchResult of
        // type Remove, holding only this item, tells the list to drop its row.
        NIMClient.getService(MsgService.class).deleteRecentContact2(info.getContactId(), info.getSessionType());
        FetchResult<List<ConversationItem>> result = new FetchResult<>(LoadStatus.Finish);
        result.setType(FetchResult.FetchType.Remove);
        result.setData(Collections.singletonList(item));
        // setValue needs the main thread; this runs from the dialog button's callback, which is on
        // it.
        viewModel.conversations.setValue(result);
    }
}
