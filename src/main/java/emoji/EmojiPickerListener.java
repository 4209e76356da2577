/*
 * Callback of the emoji panel; its one method receives either an emoji code or the delete marker.
 */
package emoji;

/**
 * Receives the emoji code picked in the emoji panel, or "/DEL" for the delete key.
 */
public interface EmojiPickerListener {
    void insertEmoji(String emoji);
}
