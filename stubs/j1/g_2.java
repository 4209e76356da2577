// Stand-in for ExoPlayer's Id3Decoder under the obfuscated name the dispatch classes use.
package j1;

public class g_2 {
    public interface a_2 {
        boolean d(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
