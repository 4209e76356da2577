// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (holds a weakly referenced listener).
package w5;

import java.lang.ref.Reference;

public class a_2 {
    public Reference<?> a;
}
