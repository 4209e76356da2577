// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (an HLS playlist).
package com.google.android.exoplayer2.source.hls.playlist;

public class d {
    public Object a;
    public Object b;
    public Object c;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
}
