package input;

/**
 * Listener of the chat input bar's state; the chat page's InputCallback implements it.
 */
public interface InputStateListener {
}
