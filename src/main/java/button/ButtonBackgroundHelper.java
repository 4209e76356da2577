/*
 * Builds and updates the layered background of a MaterialButton from the shape, fill, stroke,
 * ripple and inset fields held here. updateInternalBackground rebuilds the whole background and
 * installs it on the button. On API 21 and later that is a RippleDrawable wrapping an
 * InsetDrawable of two shape layers: a surface-colored stroke, then the fill with its stroke.
 * Otherwise it is a LayerDrawable of those two plus a ripple layer, wrapped in an InsetDrawable.
 * getShapeDrawable and getRippleLayer read back into that structure by layer index, so the indexes
 * must match how the background is built.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.gxqz.yeban.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * ButtonBackgroundHelper 负责构建 MaterialButton 的背景 Drawable，
 * 包含描边、填充、涟漪效果等多种绘制因素。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) // 表示该类仅限于同一库组内使用
public final class ButtonBackgroundHelper {
    @NonNull
    public ShapeAppearanceModel shapeAppearance;

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
    public static final boolean isApi21OrLater = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * On API 22 and earlier, setShapeAppearance rebuilds the whole background instead of editing
     * the existing layers.
     */
    public static final boolean isApi22OrEarlier = android.os.Build.VERSION.SDK_INT <= 22;

    public final MaterialButton button;

    public int shapeAppearanceResId;

    // 按钮内边距
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    //////////描边//////////
    // 描边颜色数值
    @Nullable
    public ColorStateList strokeColor;
    //描边宽度，单位像素
    public int strokeWidth;//描边
    //是否为表面层绘制 colorSurface 描边
    public boolean isSurfaceColorEnabled = false;

    /////////填充//////////
    //按钮背景的填充颜色，使用ColorStateList支持状态色（按下、禁用）
    @Nullable
    public ColorStateList fillColor;
    @Nullable
    public PorterDuff.Mode tintMode;

    /////////涟漪//////////
    // 涟漪效果颜色，定义按钮被按下时的视觉反馈颜色
    @Nullable
    public ColorStateList rippleColor;
    // 定义控制涟漪形状的 Drawable，决定了涟漪的绘制区域
    @Nullable
    public Drawable rippleMask;

    /**
     * 背景图层。
     * API 21 及以上：RippleDrawable → InsetDrawable → LayerDrawable（表面色描边、填充与描边）
     * 其他：LayerDrawable（表面色描边、填充与描边、涟漪蒙版），外层由 InsetDrawable 包裹
     */
    @Nullable
    public LayerDrawable backgroundLayers;

    // 可以控制阴影大小
    public int shadowSize;

    // 状态标志位
    public boolean isUpdateSuspended = false;// 为 true 时不重建背景图层
    public boolean hasPendingUpdate = false;
    public boolean optionEnabled;

    public ButtonBackgroundHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * 返回背景中的涟漪蒙版层，不存在时返回 null
     */
    @Nullable
    public final Shapeable getRippleLayer() {
        // On API 21 and later, backgroundLayers is the RippleDrawable, whose two layers are the
        // content and the mask, so index 1 is returned. Before API 21 it has three layers, so
        // index 2, the compat ripple, is returned.
        if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 1) {
            return backgroundLayers.getNumberOfLayers() > 2
                    ? (Shapeable) backgroundLayers.getDrawable(2)
                    : (Shapeable) backgroundLayers.getDrawable(1);
        }
        return null;
    }

    @Nullable
    public final MaterialShapeDrawable getShapeDrawable(boolean getSurfaceFill) {
        if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 0) {
            // On API 21 and later, layer 0 is the InsetDrawable. Its inner LayerDrawable holds the
            // surface stroke at index 0 and the fill at index 1. Earlier versions hold those two
            // directly at 0 and 1.
            return isApi21OrLater
                    ? (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(getSurfaceFill ? 0 : 1)
                    : (MaterialShapeDrawable) backgroundLayers.getDrawable(getSurfaceFill ? 0 : 1);
        }
        return null;
    }

    /**
     * 保存圆角配置，根据情况刷新背景
     */
    public final void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (isApi22OrEarlier && !isUpdateSuspended) {
            // 抑制 padding 影响更新
            int paddingStart = ViewCompat.getPaddingStart(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(button);
            int paddingBottom = button.getPaddingBottom();
            updateInternalBackground(); // 更新背景 Drawable 图层结构
            // 恢复原有 padding，避免被 API 22 及以下版本的背景绘制行为覆盖
            ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // 正常刷新所有图层
            if (getShapeDrawable(false) != null) {
                // Edits the existing layers in place. If no background has been built yet, nothing
                // changes and the stored shape is used by the next rebuild.
                getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance); // 应用圆角
            }
            if (getShapeDrawable(true) != null) {
                getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance); // 应用圆角
            }
            if (getRippleLayer() != null) {
                getRippleLayer().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    /**
     * 保存新的内边距参数（用于按钮的背景 Drawable 包裹缩进）
     */
    public final void setInsets(@Dimension int top, @Dimension int bottom) {
        // 保存当前系统布局的 start/end padding（LTR/RTL 通用）
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        // The old insets are kept so the padding can shift by the change. Example: insetTop going
        // from 4 to 10 with a top padding of 12 gives 18.
        int t = this.insetTop;
        int b = this.insetBottom;
        insetBottom = bottom; // 保存底部缩进距离
        insetTop = top; // 保存顶部缩进距离
        // While updates are suspended, the new insets are only stored and take effect on the next
        // rebuild, but the padding is still adjusted below.
        if (!isUpdateSuspended) {
            // 若当前处于非暂停更新状态，则立即更新背景，应用新的内边距参数
            updateInternalBackground();
        }
        // 按缩进的变化量调整上下 padding
        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + top - t, paddingEnd, paddingBottom + bottom - b);
    }


    /**
     * 重建并准备按钮当前状态下应显示的背景Drawable
     */
    public final void updateInternalBackground() {
        MaterialButton materialButton = button;
        MaterialShapeDrawable specificShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        specificShapeDrawable.initializeElevationOverlay(button.getContext());
        // The fill layer takes its color from fillColor, including its state variants.
        DrawableCompat.setTintList(specificShapeDrawable, fillColor);

        if (tintMode != null) {
            DrawableCompat.setTintMode(specificShapeDrawable, tintMode);
        }
        // 应用描边宽度和颜色
        specificShapeDrawable.setStroke(strokeWidth, strokeColor);
        // 创建另一个特定形状的Drawable，并应用描边样式

        MaterialShapeDrawable tintedDrawable = new MaterialShapeDrawable(shapeAppearance);
        // Tint 0 is fully transparent, so this layer only contributes its stroke, in the surface
        // color or transparent.
        tintedDrawable.setTint(0);
        int surfaceColor = isSurfaceColorEnabled ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
        tintedDrawable.setStroke(strokeWidth, surfaceColor);
        Drawable drawable;
        if (isApi21OrLater) {
            rippleMask = new MaterialShapeDrawable(shapeAppearance);
            // Tint -1 is opaque white. The ripple only needs the mask's opaque area.
            DrawableCompat.setTint(rippleMask, -1);
            // 如果API >= 21，创建涟漪效果
            ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            // 创建涟漪颜色的ColorStateList
            final LayerDrawable rd = new LayerDrawable(new Drawable[]{
                    tintedDrawable,
                    specificShapeDrawable
            });
            InsetDrawable insetDrawable = new InsetDrawable(rd, insetLeft, insetTop, insetRight, insetBottom);

            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, insetDrawable, rippleMask);
            drawable = rippleDrawable;
            // The RippleDrawable is itself a LayerDrawable, so it is stored directly as
            // backgroundLayers.
            backgroundLayers = rippleDrawable;
        } else {
            // 如果API < 21，创建一个不支持涟漪效果的Drawable，并设置图层
            rippleMask = new RippleDrawableCompat(shapeAppearance);
            // Before API 21, the ripple is a compat shape drawable tinted with the ripple colors
            // and drawn as the top layer.
            DrawableCompat.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));

            backgroundLayers = new LayerDrawable(new Drawable[]{
                    tintedDrawable,
                    specificShapeDrawable,
                    rippleMask
            });
            drawable =
                    new InsetDrawable(backgroundLayers, insetLeft, insetTop, insetRight, insetBottom);
        }
        materialButton.setBackground(drawable);
        // Elevation is applied after backgroundLayers is reassigned, so getShapeDrawable finds the
        // new fill layer.
        MaterialShapeDrawable rippleBackgroundDrawable = getShapeDrawable(false);
        if (rippleBackgroundDrawable != null) {
            rippleBackgroundDrawable.setElevation(shadowSize);
        }
    }

    /**
     * 描边颜色、宽度变化时只更新描边，不需要完全重建背景图层
     */
    public final void updateTint() {
        // tintedDrawable is the fill layer at index 1, and surfaceDrawable is the surface layer at
        // index 0. The surface stroke is only updated when the fill layer exists.
        MaterialShapeDrawable tintedDrawable = getShapeDrawable(false);
        MaterialShapeDrawable surfaceDrawable = getShapeDrawable(true);
        if (tintedDrawable != null) {
            tintedDrawable.setStroke(strokeWidth, strokeColor);
            if (surfaceDrawable != null) {
                int surfaceColor = isSurfaceColorEnabled ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
                surfaceDrawable.setStroke(strokeWidth, surfaceColor);
            }
        }

    }

}
