/*
 * Positions are character offsets in the input; removal takes a start and a count.
 */
package app.mention;

/**
 * The chat input edited by AitTextWatcher: a picked mention is inserted, a broken one removed.
 */
public interface MentionInputCallback {
    void insertMentionText(int start, String text);

    void removeMentionText(int start, int count);
}
