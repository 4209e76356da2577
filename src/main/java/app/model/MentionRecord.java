/*
 * One record can hold several spans for the same name. Edits mark spans removed instead of
 * dropping them, and MentionStore then skips them.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One mentioned member: the inserted name text and every place it stands in the input.
 */
public final class MentionRecord {
    public final String text;
    public final List<MentionSpan> spans = new ArrayList<>();

    public MentionRecord(String text) {
        this.text = text;
    }

    /**
     * Inclusive character range of one mention; removed once its text was edited.
     */
    public static final class MentionSpan {
        /**
         * For example, a name of length 5 at offset 3 covers 3 through 7.
         */
        public int start;
        public int end;
        public boolean removed;

        public MentionSpan(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
