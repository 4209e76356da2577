// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (an IM UIKit chat fragment).
package l5;

import android.net.Uri;

import java.util.List;

public class g_2 {
    public Object e_3;
    public String k;
    public Sender b;

    public void s(Object sessionType, List<String> ids) {
    }

    public interface Sender {
        void n(Uri uri);
    }
}
