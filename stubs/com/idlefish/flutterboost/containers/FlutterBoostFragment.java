// Stand-in for FlutterBoostFragment: a plain fragment that shows the route it was built with (no Flutter engine).
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.TransparencyMode;

public class FlutterBoostFragment extends Fragment {
    public static final String ARG_URL = "url";
    public static final String ARG_URL_PARAM = "url_param";
    public static final String ARG_TRANSPARENCY_MODE = "flutterview_transparency_mode";

    /**
     * This stub shows only a text view with the route. FlutterBoost's fragment builds a
     * FlutterView attached to a cached Flutter engine.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        text.setText(getUrl());
        root.addView(text);
        return root;
    }

    public void p() {
    }

    /**
     * This does nothing in the stub, unlike FlutterBoost, which passes the back press to the
     * Flutter side.
     */
    public void onBackPressed() {
    }

    /** The route this page shows. */
    public String getUrl() {
        // A missing url gives an empty string here, while FlutterBoost's fragment throws a
        // RuntimeException.
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(ARG_URL);
        return url == null ? "" : url;
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private String url;
        private Map<?, ?> params;
        private TransparencyMode transparencyMode = TransparencyMode.opaque;

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<?, ?> params) {
            this.params = params;
            return this;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            T fragment;
            try {
                fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            args.putSerializable(ARG_URL_PARAM, params == null ? null : (Serializable) new HashMap<Object, Object>(params));
            args.putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
            fragment.setArguments(args);
            return fragment;
        }
    }
}
