/*
 * Listener has one callback, forwardEvent, which takes the chat list item being forwarded.
 */
package app.observer;

import app.chat.ChatMessageItem;

/**
 * Events about a message of the chat list.
 */
public interface MessageObserver {
    interface Listener {
        void forwardEvent(ChatMessageItem item);
    }
}
