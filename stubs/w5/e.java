// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a result listener).
package w5;

public interface e {
    void a(h5.a_2 result);

    void d(h5.a_2 result);
}
