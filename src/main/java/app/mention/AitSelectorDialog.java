/*
 * Bottom sheet listing mention candidates in a vertical RecyclerView. A pick is passed on to the
 * caller through itemListener and then closes the sheet, as does the icon or a touch outside.
 */
package app.mention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.utils.ScreenUtils;

import app.databinding.ListPanelBinding;

public final class AitSelectorDialog extends BottomSheetDialog {

	public static final int NO_SELECTION = 0;

	public MentionAdapter adapter;
	public MentionAdapter.MentionItemListener itemListener;

	public AitSelectorDialog(@NonNull final Context context) {
		this(context, R.style.TransBottomSheetTheme);
	}

	public AitSelectorDialog(@NonNull final Context context, final int theme) {
		super(context, R.style.TransBottomSheetTheme);
		final ListPanelBinding binding =
				DataBindingUtil.inflate(
						LayoutInflater.from(this.getContext()),
						R.layout.chat_message_ait_selector_dialog,
						null,
						false);
		this.setContentView(
				binding.getRoot(),
				new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ScreenUtils.getDisplayHeight() * 2 / 3));
		this.setCanceledOnTouchOutside(true);
		binding.iconView.setOnClickListener(v -> this.dismiss());
		binding.listView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		this.adapter = new MentionAdapter();
		this.adapter.mentionItemListener =
				item -> {
					this.itemListener.onItemPick(item);
					this.dismiss();
				};
		binding.listView.setAdapter(this.adapter);
	}
}
