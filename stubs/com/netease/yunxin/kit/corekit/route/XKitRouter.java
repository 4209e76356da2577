// Stand-in for the NetEase IM UIKit's XKitRouter: maps route paths to activities and starts them with parameters.
// It serves the kit's own pages (the contact selector, the team settings) and its team create actions, which make
// a team in NimServer of this app's account and the picked members ("selected_friends"; without them the contact
// selector picks them first) and hand it back as a CreateTeamResult to the caller's observer, or else open its chat.
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.contactkit.ui.selector.ContactSelectorActivity;
import com.netease.yunxin.kit.corekit.model.ResultInfo;
import com.netease.yunxin.kit.corekit.model.ResultObserver;
import com.netease.yunxin.kit.teamkit.ui.activity.TeamSettingActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XKitRouter {
    private static final Map<String, Class<?>> routes = new HashMap<>();

    static {
        routes.put("imkit://contact/selector.page", ContactSelectorActivity.class);
        routes.put("imkit://team/teamSetting.page", TeamSettingActivity.class);
    }

    public static void registerRouter(String path, Class<?> target) {
        routes.put(path, target);
    }

    public static Navigation withKey(String path) {
        return new Navigation(path);
    }

    public static class Navigation {
        private final String path;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private Context context;

        Navigation(String path) {
            this.path = path;
        }

        public Navigation withContext(Context context) {
            this.context = context;
            return this;
        }

        public Navigation withParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public boolean navigate() {
            if (isCreateTeam()) {
                return createTeam(null);
            }
            Intent intent = intent();
            if (intent == null) {
                return false;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        public boolean navigate(ActivityResultLauncher<Intent> launcher) {
            Intent intent = intent();
            if (intent == null) {
                return false;
            }
            launcher.launch(intent);
            return true;
        }

        /** Runs an action route; its result goes to observer. */
        @SuppressWarnings("unchecked")
        public boolean navigate(ResultObserver<?> observer) {
            return isCreateTeam() && createTeam((ResultObserver<Object>) observer);
        }

        private boolean isCreateTeam() {
            return path.equals("imkit://team/createNormalTeam.action") || path.equals("imkit://team/createAdvancedTeam.action");
        }

        @SuppressWarnings("unchecked")
        private boolean createTeam(ResultObserver<Object> observer) {
            Object members = params.get("selected_friends");
            if (!(members instanceof List)) {
                return withKey("imkit://contact/selector.page").withContext(context)
                        .withParam(ContactSelectorActivity.TEAM_CREATE_ACTION, path).navigate();
            }
            Team team = NimServer.createTeam(NimServer.currentAccount(), (List<String>) members);
            if (observer != null) {
                observer.onResult(new ResultInfo<>(team == null ? null : new CreateTeamResult(team), team != null));
            } else if (team != null) {
                withKey("imkit://chat/teamChat.page").withContext(context).withParam("chat_account", team).navigate();
            }
            return team != null;
        }

        private Intent intent() {
            Class<?> target = routes.get(path);
            if (target == null || context == null) {
                return null;
            }
            Intent intent = new Intent(context, target);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                Object value = param.getValue();
                if (value instanceof String) {
                    intent.putExtra(param.getKey(), (String) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(param.getKey(), (int) (Integer) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(param.getKey(), (boolean) (Boolean) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(param.getKey(), (Serializable) value);
                }
            }
            return intent;
        }
    }
}
