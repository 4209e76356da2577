// Stand-in for ExoPlayer's text Subtitle under the obfuscated name the app uses.
package v1;

import java.util.List;

public interface g_2 {
    int d();

    long b(int index);

    int a(long timeUs);

    List<a_2> c(long timeUs);
}
