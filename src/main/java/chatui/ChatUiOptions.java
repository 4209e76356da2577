/*
 * Holds the chat page's UI options; enabled starts as true.
 */
package chatui;

/**
 * UI options of a chat page, set through PageConfig.provider.
 */
public class ChatUiOptions {
    public boolean enabled = true;
}
