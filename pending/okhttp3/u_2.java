package okhttp3;

/**
 * Whether the device shows a navigation bar, as the screens last measured it.
 */
public final class u_2 {
    public static boolean b;
}
