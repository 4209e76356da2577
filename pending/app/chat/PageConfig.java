package app.chat;

import helper.ChatHelper;
import options.ChatUiOptions;

/**
 * Every field starts null and must be assigned after construction.
 */
public final class PageConfig {
    public ChatUiOptions provider;
    public ChatHelper helper;
    public ActionsHandler actions;

    public PageConfig() {
    }
}
