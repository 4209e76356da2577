/*
 * Runs a team chat page on top of ChatFileMessageHolder. onCreateView reads the team, points the
 * view model at it, wires the title bar and attaches an AitTextWatcher to the input. loadMembers
 * then gets the team's member list from the IM SDK, fetches the other members' profiles from the
 * app server and posts them to members, whose observers rebuild the watcher's candidate list.
 * sendMessage turns the watcher's mention cache into the message's remote extension before handing
 * the message to the parent class, so onCreateView must have run first to create the watcher.
 */
package app.observer;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.drameto.companion.user.bean.UserInfo;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.corekit.model.ResultInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.UserCache;
import app.mention.AitTextWatcher;
import app.mention.MentionInputCallback;
import app.model.MentionRecord;
import app.network.ApiFactory;
import app.network.api.ApiService;
import app.ui.action.ClickDispatcher;
import app.ui.action.NavigateClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The team chat page; the team arrives as the "chat_account" argument. Typing "@" offers the team's
 * members, and a text with picked members carries them in its mention list ("yxAitMsg"). The title
 * action opens the team's settings.
 */
public class ChatHostFragment extends ChatFileMessageHolder {
    public static final int DEFAULT_VALUE = 0;

    public String teamId;
    public final DataHolder dataHolder = new DataHolder();
    /**
     * Holds the latest member lookup. It is a converted list with the server's success flag, or a
     * null list with false on a network error.
     */
    public final MutableLiveData<ResultInfo<List<com.netease.yunxin.kit.corekit.im.model.UserInfo>>> members = new MutableLiveData<>();
    /**
     * Created in onCreateView. sendMessage reads it and clears its mentionCache.
     */
    public AitTextWatcher aitTextWatcher;

    /**
     * The team's members, offered when "@" is typed.
     */
    public static final class DataHolder {
        /**
         * Starts empty. The mention observer copies whatever it holds each time members changes.
         */
        public List<com.netease.yunxin.kit.corekit.im.model.UserInfo> items = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Missing arguments or a missing key give a null team. The title then stays unset, but the
        // view model is still pointed at the null teamId.
        Team team = getArguments() == null ? null : (Team) getArguments().getSerializable("chat_account");
        if (team != null) {
            teamId = team.getId();
            getChatView().setTitle(team.getName());
        }
        viewModel.sessionId = teamId;
        viewModel.sessionType = SessionTypeEnum.Team;
        getChatView().binding.titleBar.setOnBackIconClickListener(new NavigateClickListener(this, 10));
        getChatView().binding.titleBar.setActionImg(android.R.drawable.ic_menu_more);
        getChatView().binding.titleBar.getActionView().setId(R.id.chat_title_action);
        getChatView().binding.titleBar.setActionListener(new ClickDispatcher(this, ClickDispatcher.TEAM_SETTING));
        EditText input = getChatView().getInputView().binding.inputEditText;
        aitTextWatcher = new AitTextWatcher(requireContext(), teamId);
        // Lets the watcher change the field's text. Each change goes through the live Editable, so
        // the attached watcher is also notified of its own edits.
        aitTextWatcher.inputListener = new MentionInputCallback() {
            @Override
            public void insertMentionText(int start, String text) {
                input.getText().insert(start, text);
            }

            @Override
            public void removeMentionText(int start, int count) {
                // The end index is exclusive: start 5 and count 4 remove characters 5 to 8.
                input.getText().delete(start, start + count);
            }
        };
        input.addTextChangedListener(aitTextWatcher);
        // Both observers are tied to the view's lifecycle, so they are dropped when the view is
        // destroyed. LiveData calls them in the order they were added, so this one runs before the
        // mention observer below.
        members.observe(getViewLifecycleOwner(), new UserInfoLiveDataObserver(this, 1));
        members.observe(getViewLifecycleOwner(), result -> {
            // Builds the candidates from dataHolder.items rather than from result. It replaces
            // userList whole, so a member who left disappears from the @ list.
            List<UserInfoWithTeam> offered = new ArrayList<>();
            for (com.netease.yunxin.kit.corekit.im.model.UserInfo user : dataHolder.items) {
                offered.add(new UserInfoWithTeam(user));
            }
            aitTextWatcher.userList = offered;
        });
        loadMembers();
        return view;
    }

    /**
     * The team's other members with their names from the app's server.
     */
    public void loadMembers() {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> result) {
                StringBuilder uids = new StringBuilder();
                for (TeamMember member : result) {
                    // Leaves out the current user: accounts a, me, b give "a,b".
                    if (!member.getAccount().equals(UserCache.getCurrentUid())) {
                        uids.append(uids.length() == 0 ? "" : ",").append(member.getAccount());
                    }
                }
                // Called even when the string is empty, as in a team of only the current user.
                // observeOn the main thread is needed because LiveData.setValue may only be called
                // there.
                ApiFactory.create(ApiService.class).getUsers(uids.toString())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(users -> {
                            List<com.netease.yunxin.kit.corekit.im.model.UserInfo> list = new ArrayList<>();
                            if (users != null && users.getData() != null) {
                                for (UserInfo user : users.getData()) {
                                    list.add(new com.netease.yunxin.kit.corekit.im.model.UserInfo(user.getUid(), user.getNick(), user.getAvatar()));
                                }
                            }
                            // A successful response with no data still posts an empty list. The
                            // flag follows isSuccess, not the list size.
                            members.setValue(new ResultInfo<>(list, users != null && users.isSuccess()));
                        }, error -> members.setValue(new ResultInfo<>(null, false)));
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * A text goes out with the members still mentioned in it, each with the spans of its mentions.
     */
    @Override
    public void sendMessage(IMMessage message) {
        Map<String, Object> mentioned = new HashMap<>();
        // For each mentioned key, keeps only the spans still in the text. For example, a key
        // mentioned at 0-4 and 10-14 whose second mention was deleted goes out with segments [[0,
        // 4]]. A key whose spans are all removed is left out.
        for (Map.Entry<String, MentionRecord> entry : aitTextWatcher.mentionCache.mentions.entrySet()) {
            List<List<Integer>> segments = new ArrayList<>();
            for (MentionRecord.MentionSpan span : entry.getValue().spans) {
                if (!span.removed) {
                    List<Integer> segment = new ArrayList<>();
                    segment.add(span.start);
                    segment.add(span.end);
                    segments.add(segment);
                }
            }
            if (!segments.isEmpty()) {
                Map<String, Object> mention = new HashMap<>();
                mention.put("text", entry.getValue().text);
                mention.put("segments", segments);
                mentioned.put(entry.getKey(), mention);
            }
        }
        // With no live mentions, the remote extension is left as it was. Otherwise it is replaced
        // by a new map holding only yxAitMsg.
        if (!mentioned.isEmpty()) {
            Map<String, Object> extension = new HashMap<>();
            extension.put("yxAitMsg", mentioned);
            message.setRemoteExtension(extension);
        }
        // Cleared before sending, whether or not anything was mentioned, so the next message
        // starts with no mentions.
        aitTextWatcher.mentionCache.mentions.clear();
        super.sendMessage(message);
    }
}
