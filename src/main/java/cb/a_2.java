package cb;

/**
 * Combines the c receiver of T with the b_2 source of R.
 */
public interface a_2<T, R> extends c<T>, b_2<R> {
}
