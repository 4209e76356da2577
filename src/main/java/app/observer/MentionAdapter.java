/*
 * holderRef.get() returns null once the page has been collected, so every use must check it first.
 */
package app.observer;

import java.lang.ref.WeakReference;

/**
 * Hands forwarded message events to a chat page without keeping the page alive.
 */
public final class MentionAdapter {
    public final WeakReference<ChatFileMessageHolder> holderRef;

    public MentionAdapter(ChatFileMessageHolder holder) {
        this.holderRef = new WeakReference<>(holder);
    }
}
