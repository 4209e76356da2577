// Stand-in for the NetEase IM UIKit's XKitRouter: maps route paths to activities and starts them with parameters.
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XKitRouter {
    private static final Map<String, Class<?>> routes = new HashMap<>();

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
