// Stand-in for ExoPlayer's MediaMetadata under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;

public class r_2 implements Bundleable {
    public static final String J = "J";
    public static final String K = "K";
    public static final String L = "L";
    public static final String M = "M";
    public static final String N = "N";
    public static final String O = "O";
    public static final String P = "P";
    public static final String Q = "Q";
    public static final String R = "R";
    public static final String S = "S";
    public static final String T = "T";
    public static final String b0 = "b0";
    public static final String c0 = "c0";
    public static final String d0 = "d0";
    public static final String e0 = "e0";
    public static final String f0 = "f0";
    public static final String g0 = "g0";
    public static final String h0 = "h0";
    public static final String i0 = "i0";
    public static final String j0 = "j0";
    public static final String k0 = "k0";
    public static final String l0 = "l0";
    public static final String m0 = "m0";
    public static final String n0 = "n0";
    public static final String o0 = "o0";
    public static final String p0 = "p0";
    public static final String q0 = "q0";
    public static final String r0 = "r0";
    public static final String s0 = "s0";
    public static final String t0 = "t0";
    public static final String u0 = "u0";
    public static final String v0 = "v0";
    public static final String w0 = "w0";

    @Nullable
    public final CharSequence a;

    /**
     * Copies only a from the builder and drops every other builder field, whereas ExoPlayer's
     * MediaMetadata keeps them all.
     */
    public r_2(a_2 builder) {
        this.a = builder.a;
    }

    /**
     * Returns an empty Bundle, unlike MediaMetadata.toBundle, which writes each field that is set.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }


    public static class a_2 {
        @Nullable
        public CharSequence a;
        @Nullable
        public CharSequence b;
        @Nullable
        public CharSequence c;
        @Nullable
        public CharSequence d;
        @Nullable
        public CharSequence e;
        @Nullable
        public CharSequence f;
        @Nullable
        public CharSequence g;
        @Nullable
        public y_2 h;
        @Nullable
        public y_2 i;
        @Nullable
        public byte[] j;
        @Nullable
        public Integer k;
        @Nullable
        public Uri l;
        @Nullable
        public Integer m;
        @Nullable
        public Integer n;
        @Nullable
        public Integer o;
        @Nullable
        public Boolean p;
        @Nullable
        public Boolean q;
        @Nullable
        public Integer r;
        @Nullable
        public Integer s;
        @Nullable
        public Integer t;
        @Nullable
        public Integer u;
        @Nullable
        public Integer v;
        @Nullable
        public Integer w;
        @Nullable
        public CharSequence x;
        @Nullable
        public CharSequence y;
        @Nullable
        public CharSequence z;
        @Nullable
        public Integer A;
        @Nullable
        public Integer B;
        @Nullable
        public CharSequence C;
        @Nullable
        public CharSequence D;
        @Nullable
        public CharSequence E;
        @Nullable
        public Integer F;
        @Nullable
        public Bundle G;
    }
}
