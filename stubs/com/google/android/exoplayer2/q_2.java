// Stand-in for ExoPlayer's MediaItem under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;

/**
 * Every toBundle here returns an empty Bundle, and both creators ignore the bundle they get,
 * giving back the shared instance g or a new f, whereas ExoPlayer's MediaItem writes its fields
 * into the bundle and reads them back.
 */
public class q_2 implements Bundleable {
    public static final q_2 g = new q_2();
    public static final Bundleable.Creator<q_2> m = bundle -> g;

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }


    public static class c implements Bundleable {
    public static final String g = "g";
    public static final String h = "h";
    public static final String i = "i";
    public static final String j = "j";
    public static final String k = "k";

        public static final d f = new d(new a_2());
        public final long a;
        public final long b;
        public final boolean c;
        public final boolean d;
        public final boolean e;

        public c(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
            this.c = builder.c;
            this.d = builder.d;
            this.e = builder.e;
        }

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }


        public static class a_2 {
            public long a;
            public long b = Long.MIN_VALUE;
            public boolean c;
            public boolean d;
            public boolean e;
        }
    }

    public static class d extends c {
        public d(c.a_2 builder) {
            super(builder);
        }
    }

    public static class f implements Bundleable {
        public static final Bundleable.Creator<f> l = bundle -> new f();

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

    }

    public static class i_2 implements Bundleable {
    public static final String d = "d";
    public static final String e = "e";
    public static final String f_3 = "f_3";

        @Nullable
        public final Uri a;
        @Nullable
        public final String b;
        @Nullable
        public final android.os.Bundle c;

        public i_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
            this.c = builder.c;
        }

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }


        public static class a_2 {
            @Nullable
            public Uri a;
            @Nullable
            public String b;
            @Nullable
            public android.os.Bundle c;
        }
    }
}
