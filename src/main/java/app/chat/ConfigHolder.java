/*
 * Static, mutable slot for one PageConfig; it is null until some code assigns it.
 */
package app.chat;

public final class ConfigHolder {
    public static PageConfig config;
}
