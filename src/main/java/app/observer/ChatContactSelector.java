/*
 * Wraps the page in a Host whose outer field gives selector code the ChatFileMessageHolder to act
 * on; both references are fixed at construction.
 */
package app.observer;

/**
 * Contact selection of a chat page: the page that asked for it.
 */
public final class ChatContactSelector {
    public final Host host;

    public ChatContactSelector(ChatFileMessageHolder page) {
        this.host = new Host(page);
    }

    public static final class Host {
        public final ChatFileMessageHolder outer;

        Host(ChatFileMessageHolder outer) {
            this.outer = outer;
        }
    }
}
