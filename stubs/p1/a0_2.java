// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (CompositeMediaSource).
package p1;

public class a0_2 {
    public interface Source {
        void release();
    }

    public static class b_2 {
        public final Source b;

        public b_2(Source source) {
            this.b = source;
        }
    }
}
