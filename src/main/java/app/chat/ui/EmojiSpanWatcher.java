/*
 * Text watcher on the message input that turns emoji codes in newly typed or pasted text into
 * image spans, and forwards all three callbacks to the layout's optional textWatcher.
 * onTextChanged records where the change began and how many characters were inserted.
 * afterTextChanged then scans only that range with ChatSessionHelper.emojiPattern and sets an
 * ImageSpan for each match that EmojiUtils resolves to a drawable.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

import java.util.regex.Matcher;

import emoji.ChatSessionHelper;
import utils.EmojiUtils;

public final class EmojiSpanWatcher implements TextWatcher {
    /**
     * start and count carry the latest change from onTextChanged to afterTextChanged, so one edit
     * depends on both calls running in that order.
     */
    public int start;
    public int count;
    public final MessageBottomLayout layout;
    public EmojiSpanWatcher(MessageBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (layout.textWatcher != null) {
            layout.textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.count = count;
        if (layout.textWatcher != null) {
            layout.textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Context context = layout.getContext();
        // span emoji in the changed range
        if (count > 0) {
            int end = start + count;
            // If the text is now shorter than the recorded end, the range is skipped.
            if (s.length() >= end) {
                CharSequence changed = s.subSequence(start, end);
                Matcher matcher = ChatSessionHelper.emojiPattern.matcher(changed);
                while (matcher.find()) {
                    // Match offsets are relative to the substring, so start is added; e.g. a match
                    // at 2 to 6 in text inserted at 10 spans 12 to 16.
                    int spanStart = matcher.start() + start;
                    int spanEnd = matcher.end() + start;
                    Drawable drawable = EmojiUtils.getEmojiDrawable(context, s.subSequence(spanStart, spanEnd).toString());
                    // Codes with no drawable stay as plain text.
                    if (drawable != null) {
                        s.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        // The delegate runs after the spans are set, so it sees the spanned text.
        if (layout.textWatcher != null) {
            layout.textWatcher.afterTextChanged(s);
        }
    }
}
