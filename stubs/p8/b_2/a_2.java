// Stand-in for the banner library's page-margin helper under the name the app uses (not served here).
package p8.b_2;

public class a_2 {
    public final int a;

    public a_2(int margin) {
        this.a = margin;
    }
}
