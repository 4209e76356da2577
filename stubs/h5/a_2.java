// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a result).
package h5;

public class a_2 {
}
