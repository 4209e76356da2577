/*
 * Mutable bundle of UI options, a config provider and an ActionsHandler; every field starts null.
 */
package app.chat;

import chatui.ChatUiOptions;
import layout.ChatConfigProvider;

public final class PageConfig {
    public ChatUiOptions provider;
    public ChatConfigProvider helper;
    public ActionsHandler actions;

    public PageConfig() {
    }
}
