// Stand-in for ExoPlayer's ListenerSet under the obfuscated name the dispatch classes use.
package h2;

public class n_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b_2<T> {
        void e(T listener, j_2 flags);
    }
}
