// Stand-in for ExoPlayer's Format under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;

import java.util.List;

public class n_2 implements Bundleable {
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

    public static final n_2 I = new n_2(new a_2());
    public String a;
    public String b;
    public String c_3;
    public int d_3;
    public int e;
    public int f = -1;
    public int g = -1;
    public String i;
    public e1.a_2 j;
    public String k;
    public String l;
    public int m = -1;
    public long p = Long.MAX_VALUE;
    public int q = -1;
    public int r = -1;
    public float s = -1f;
    public int t = -1;
    public float u = 1f;
    public int w = -1;
    public int y = -1;
    public int z = -1;
    public int A = -1;
    public int B;
    public int C;
    public int D;
    public int E;
    public int F;
    public int G;

    /**
     * Copies only builder fields a, b and c; every other field keeps the default set above,
     * whereas ExoPlayer's Format takes all its values from the builder.
     */
    public n_2(a_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c_3 = builder.c;
    }

    public static String d(int initialisationDataIndex) {
        return "d" + initialisationDataIndex;
    }

    /**
     * Returns an empty Bundle whatever the fields hold, unlike Format.toBundle, which writes them
     * under its keys.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }


    public static class a_2 {
        public String a;
        public String b;
        public String c;
        public int d;
        public int e;
        public int f;
        public int g;
        public String h;
        public e1.a_2 i;
        public String j;
        public String k;
        public int l;
        public List<byte[]> m;
        @Nullable
        public com.google.android.exoplayer2.drm.b_2 n;
        public long o;
        public int p;
        public int q;
        public float r;
        public int s;
        public float t;
        @Nullable
        public byte[] u;
        public int v;
        public i2.b_2 w;
        public int x;
        public int y;
        public int z;
        public int A;
        public int B;
        public int C;
        public int D;
        public int E;
        public int F;
    }
}
