/*
 * Each edit walks every live span of every record once. Spans already marked removed are skipped
 * and never come back.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The mentions of the chat input by account, kept in step with edits of the text.
 */
public final class MentionStore {
    public final Map<String, MentionRecord> mentions = new HashMap<>();

    /**
     * Text inserted at start moves the mentions after it; text inserted inside a mention breaks it.
     */
    public void onInsert(int start, String text) {
        int length = text.length();
        for (MentionRecord record : mentions.values()) {
            for (MentionRecord.MentionSpan span : record.spans) {
                if (span.removed) {
                    continue;
                }
                // For span 3..7 with "ab" inserted: at 3 the span moves to 5..9, at 5 or 7 it
                // breaks, and at 8 it stays. Empty text inserted inside a span still breaks it.
                if (start <= span.start) {
                    span.start += length;
                    span.end += length;
                } else if (start <= span.end) {
                    span.removed = true;
                }
            }
        }
    }

    /**
     * The count characters before end were deleted: mentions after them move back, mentions they
     * touched are broken.
     */
    public void onDelete(int end, int count) {
        int start = end - count;
        for (MentionRecord record : mentions.values()) {
            for (MentionRecord.MentionSpan span : record.spans) {
                if (span.removed) {
                    continue;
                }
                // The deleted characters are start..end-1. For span 10..14: deleting 2 ending at 5
                // moves it to 8..12, ending at 12 breaks it, and ending at 17 leaves it unchanged.
                if (span.start >= end) {
                    span.start -= count;
                    span.end -= count;
                } else if (span.end >= start) {
                    span.removed = true;
                }
            }
        }
    }
}
