// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (MediaSource).
package source;

public interface Source {
    class PeriodId {
        public final Object a;
        public final int b;

        public PeriodId(Object periodUid, int adGroupIndex) {
            this.a = periodUid;
            this.b = adGroupIndex;
        }

        public boolean isAd() {
            return b != -1;
        }
    }
}
