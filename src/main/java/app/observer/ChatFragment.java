/*
 * Private chat page built on the shared chat base. It reads the other user from the arguments,
 * points the view model's session at that account, titles the page and fills the list with earlier
 * messages. While resumed, it tells the SDK this account is being chatted with and clears that on
 * pause. When the view is torn down, it drops any pending typing-state callback.
 */
package app.observer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.ui.action.ActionClickListener;
import app.ui.action.AlertActionClickListener;
import app.ui.action.SwitchClickRouterExtended;
import com.drameto.companion.nim.msgpage.ChatP2PActivity;
import com.gxqz.yeban.R;
import tasks.TaskRunnable;

/**
 * The private (P2P) chat page; the other user arrives as the "chat_account" argument.
 */
public class ChatFragment extends ChatFileMessageHolder {
    public String accountId;
    /**
     * Tied to the main looper, so posted runnables touch views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Clears the "typing" title some time after the last typing event.
     */
    public final Runnable typeStateRunnable = new TaskRunnable(this, 6);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super runs first because it inflates binding and wires the input, which every line below
        // relies on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without the argument, accountId keeps its previous value, which is null on first
        // creation, and the session id follows it.
        UserInfo userInfo = getArguments() == null ? null : (UserInfo) getArguments().getSerializable("chat_account");
        if (userInfo != null) {
            accountId = userInfo.getAccount();
        }
        viewModel.sessionId = accountId;
        String name = userInfo instanceof com.netease.yunxin.kit.corekit.im.model.UserInfo
                ? ((com.netease.yunxin.kit.corekit.im.model.UserInfo) userInfo).getName() : null;
        // The name is used only when the argument is the corekit UserInfo and its name is
        // non-empty; otherwise the title shows the account id, so a blank name shows the id.
        getChatView().setTitle(TextUtils.isEmpty(name) ? accountId : name);
        getChatView().binding.titleBar.setOnBackIconClickListener(new ActionClickListener(this, 10));
        // the settings: the app's own page when its private chat page hosts this, else the kit's
        getChatView().binding.titleBar.setActionImg(android.R.drawable.ic_menu_more);
        getChatView().binding.titleBar.getActionView().setId(R.id.chat_title_action);
        getChatView().binding.titleBar.setActionListener(getActivity() instanceof ChatP2PActivity
                ? new AlertActionClickListener(getActivity(), 6) : new SwitchClickRouterExtended(this, 8));
        // the earlier messages of the session
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageListExBlock(
                MessageBuilder.createEmptyMessage(accountId, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 100, true)) {
            getMessageView().updateMessage(message);
        }
        return view;
    }

    /**
     * The session counts as read while the page is open.
     */
    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(accountId, SessionTypeEnum.P2P);
    }

    @Override
    public void onPause() {
        // Reset before super, mirroring onResume, so the SDK stops treating this account as open
        // once the page leaves the foreground.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending typeStateRunnable so it cannot run after the view is gone.
        handler.removeCallbacks(typeStateRunnable);
        super.onDestroyView();
    }
}
