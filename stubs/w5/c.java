// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a result callback).
package w5;

public class c {
    public interface a_2 {
        void b(h5.a_2 result);
    }
}
