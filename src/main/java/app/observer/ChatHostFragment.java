package app.observer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.action.NavigateClickListener;

/**
 * The team chat page; the team arrives as the "chat_account" argument.
 */
public class ChatHostFragment extends ChatFileMessageHolder {
    public static final int DEFAULT_VALUE = 0;

    public String teamId;
    public final DataHolder dataHolder = new DataHolder();

    /**
     * The team's members, offered when "@" is typed.
     */
    public static final class DataHolder {
        public List<UserInfo> items = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Team team = getArguments() == null ? null : (Team) getArguments().getSerializable("chat_account");
        if (team != null) {
            teamId = team.getId();
            getChatView().setTitle(team.getName());
        }
        viewModel.sessionId = teamId;
        viewModel.sessionType = SessionTypeEnum.Team;
        getChatView().binding.titleBar.setOnBackIconClickListener(new NavigateClickListener(this, 10));
        return view;
    }
}
