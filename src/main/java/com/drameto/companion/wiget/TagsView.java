/*
 * Inflates view_tags into itself through data binding and exposes that binding, together with
 * setters that fill the name and badge views. The image setters share load: it hides any view
 * whose URL is empty, and otherwise shows the view and loads the URL into it with Glide. The
 * nameplate setter hides its whole container when the picture is empty, so the nameplate text is
 * then left as it was.
 */
package com.drameto.companion.wiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.gxqz.yeban.R;

import app.databinding.UserProfileCardBindingBase;

/**
 * A user's name with the tags shown next to it: gender, wealth and charm levels, guest card and
 * nameplate (view_tags).
 */
public class TagsView extends FrameLayout {
    public final UserProfileCardBindingBase binding;

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attach-to-root is true, so the inflated layout becomes this frame's child and the return
        // value is its binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_tags, this, true);
    }

    public void setLabelText(String text, int color) {
        binding.nameText.setText(text);
        binding.nameText.setTextColor(color);
    }

    /** 1 is male and 2 female (the selected state); any other value hides the gender icon. */
    public void setGender(int gender) {
        binding.ivGender.setVisibility(gender == 1 || gender == 2 ? VISIBLE : GONE);
        // The selected state is set even when the icon is hidden; for example, gender 0 gives GONE
        // and not selected.
        binding.ivGender.setSelected(gender == 2);
    }

    public void setIconUrl(String url) {
        // The URL goes to the wealth-level image.
        load(binding.ivWealthLevel, url);
    }

    public void setCoverUrl(String url) {
        // The URL goes to the charm-level image.
        load(binding.ivCharmLevel, url);
    }

    /** An empty picture hides the nameplate. */
    public void setLevelBadge(String pic, String text) {
        if (TextUtils.isEmpty(pic)) {
            binding.clUserNameplateContainer.setVisibility(GONE);
            return;
        }
        binding.clUserNameplateContainer.setVisibility(VISIBLE);
        load(binding.ivUserNameplate, pic);
        binding.tvIvUserNameplateNick.setText(text);
    }

    public void hideSubtitle() {
        // Only the guest-card level image is hidden; nothing in this class shows it again.
        binding.ivGuestCardLevel.setVisibility(GONE);
    }

    private void load(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(GONE);
            return;
        }
        view.setVisibility(VISIBLE);
        // Glide.with(view) ties the request to the view, so a later load into the same view
        // replaces this one.
        Glide.with(view).load(url).into(view);
    }
}
