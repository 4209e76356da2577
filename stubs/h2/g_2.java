// Stand-in for ExoPlayer's util.Consumer under the obfuscated name the dispatch classes use.
package h2;

public interface g_2<T> {
    void accept(T value);
}
