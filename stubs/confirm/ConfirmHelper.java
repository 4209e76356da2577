// Stand-in for a functional interface the app's dispatch classes implement under this invented name (no library declares it).
package confirm;

public class ConfirmHelper {
    public interface Listener {
        void onConfirm();
    }
}
