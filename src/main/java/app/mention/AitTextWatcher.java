/*
 * Tracks mention text in an input field by recording each edit in a MentionStore, keyed by account
 * with the character spans of each mention. The before, on and after callbacks run in order: the
 * first decides whether the edit deletes, the second records its position and size, and
 * afterTextChanged acts on them. Typing "@" in a team context opens the selector dialog, and a
 * pick is inserted through insertMention. Deleting the last character of a recorded mention
 * removes the whole mention through the input callback.
 */
package app.mention;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.model.MentionRecord;
import app.model.MentionStore;
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam;

import java.util.List;

public final class AitTextWatcher implements TextWatcher {

	public final Context context;
	public final String teamId;

	public int changeStart;
	public int countBefore;
	public int countAfter;
	/**
	 * True when the edit removes more characters than it adds; a same-length replacement counts as
	 * an insertion.
	 */
	public boolean deleting;
	/**
	 * Raised around edits made through inputListener; while it is set, afterTextChanged updates
	 * selectionStart and then returns before any mention handling.
	 */
	public boolean ignoreChanges = false;
	/**
	 * Caret position after the latest edit; the dialog's pick handler reads this field when the
	 * item is picked, not when the dialog opens.
	 */
	public int selectionStart;

	public final MentionStore mentionCache;
	public MentionInputCallback inputListener;
	public List<UserInfoWithTeam> userList;

	public AitTextWatcher(final Context context, final String teamId) {
		this.context = context;
		this.teamId = teamId;
		this.mentionCache = new MentionStore();
	}

	public final void insertMention(
			final String account, final String userName, int start, final boolean isAit) {
		final String nameText = userName + " ";
		String mentionText = nameText;
		if (isAit) {
			mentionText = "@" + mentionText;
		}
		if (null != this.inputListener) {
			this.ignoreChanges = true;
			this.inputListener.insertMentionText(start, mentionText);
			this.ignoreChanges = false;
		}
		this.mentionCache.onInsert(start, mentionText);
		if (!isAit) {
			// When the "@" was already typed, the text goes in after it, so the span start moves
			// back one to cover that "@".
			start = start - 1;
		}
		MentionRecord record = this.mentionCache.mentions.get(account);
		if (record == null) {
			record = new MentionRecord(nameText);
			this.mentionCache.mentions.put(account, record);
		}
		// Example: "@" typed at 5 and "Ann" picked gives start 6, shifted to 5; nameText "Ann "
		// has length 4, so end = 4 + 5 - 1 = 8, the last letter of the name.
		final int end = record.text.length() + start - 1;
		MentionRecord.MentionSpan span = new MentionRecord.MentionSpan(start, end);
		record.spans.add(span);
	}

	@Override
	public void beforeTextChanged(
			final CharSequence sequence, final int start, final int count, final int after) {
		this.deleting = count > after;
	}

	@Override
	public void onTextChanged(
			final CharSequence sequence, final int start, final int before, final int count) {
		this.changeStart = start;
		this.countAfter = count;
		this.countBefore = before;
	}

	@Override
	public void afterTextChanged(final Editable editable) {
		final int start = this.changeStart;
		int count;
		if (this.deleting) {
			count = this.countBefore;
		} else {
			count = this.countAfter;
		}

		final int newSelectionStart;
		if (this.deleting) {
			newSelectionStart = start;
		} else {
			newSelectionStart = start + count;
		}

		this.selectionStart = newSelectionStart;

		if (this.ignoreChanges) {
			return;
		}
		if (this.deleting) {
			boolean hit = false;
			// Only a one-character deletion can remove a whole mention; index - 1 equals the
			// deleted position.
			if (count == 1) {
				final int index = start + count;
				MentionRecord.MentionSpan hitSpan = null;

				for (final String account : this.mentionCache.mentions.keySet()) {
					final MentionRecord r = this.mentionCache.mentions.get(account);
					hitSpan = null;
					if (r != null) {
						// 删除了高亮后的空格
						final int testIndex = index - 1;
						for (final MentionRecord.MentionSpan span : r.spans) {
							if (!span.removed && span.end == testIndex) {
								hitSpan = span;
								break;
							}
						}
					}

					if (hitSpan != null) {
						break;
					}
				}
				if (hitSpan != null) {
					final int realStart = hitSpan.start;
					// Continuing the example, deleting position 8 gives index 9, so realCount = 9
					// - 5 = 4 characters from 5, the "@Ann" part.
					final int realCount = index - realStart;
					if (null != this.inputListener) {
						this.ignoreChanges = true;
						this.inputListener.removeMentionText(realStart, realCount);
						this.ignoreChanges = false;
					}
					this.mentionCache.onDelete(index, realCount);
					hit = true;
				}
			}
			if (!hit) {
				// Any deletion that hits no span end is passed on to the store as a plain
				// deletion.
				this.mentionCache.onDelete(start + count, count);
			}
		} else {
			// Skips empty insertions and positions past the end of the current text.
			if (count <= 0 || editable.length() < start + count) {
				return;
			}
			final CharSequence sequence = editable.subSequence(start, start + count);
			// The dialog opens only when exactly "@" was inserted and a team id is present.
			if (sequence.toString().equals("@") && !TextUtils.isEmpty(this.teamId)) {
				final AitSelectorDialog dialog = new AitSelectorDialog(this.context);
				dialog.adapter.userList = this.userList;
				dialog.itemListener =
						item ->
								this.insertMention(
										item.getBaseInfo().getId(),
										item.getBaseInfo().getName(),
										selectionStart,
										false);
				dialog.show();
			}
			this.mentionCache.onInsert(start, sequence.toString());
		}
	}
}
