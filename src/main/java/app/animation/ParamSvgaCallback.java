/*
 * Builds and starts an SVGA animation once the parser has decoded a file, optionally swapping
 * images and text into named slots chosen by the numeric type. The constructor only stores the
 * type, the positional params array, the target view, the loop count and an optional SvgaCallback,
 * and all work happens in onComplete. There the type picks which params are cast to String and
 * bound to which keys. The resulting drawable is put on the view, the listener is asked whether to
 * start, and frame and finish events are relayed to it. A parse failure is reported through
 * onError.
 */
package app.animation;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import app.svga.callback.SvgaCallback;

import com.netease.yunxin.kit.common.utils.StringUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.b_2;

public final class ParamSvgaCallback implements SVGAParser.ParseCompletion {
    public final int type;
    /**
     * Positional values whose count and meaning depend on type: type 1 reads two, type 2 five,
     * types 3 and 4 four each, and type 5 one; only type 5 tolerates a null array.
     */
    public final Object[] params;
    public final SVGAImageView view;
    /**
     * Passed unchanged to setLoops on the view.
     */
    public final int loops;
    public final SvgaCallback listener;

    public ParamSvgaCallback(int type, Object[] params, SVGAImageView view, int loops, SvgaCallback callback) {
        this.type = type;
        this.params = params;
        this.view = view;
        this.loops = loops;
        this.listener = callback;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoEntity) {

        SVGADrawable drawable = null;

        // The type checks are separate ifs rather than an else chain, but type is fixed, so at
        // most one branch runs; any other value, or type 5 with null params, leaves drawable null
        // for the plain fallback below.
        if (type == 1) {
            // For type 1 the caller supplies both the image URL (params[0]) and the slot key it is
            // bound to (params[1]).
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            // 替换图片
            dynamicEntity.setDynamicImage((String) params[0], (String) params[1]);
            drawable = new SVGADrawable(videoEntity, dynamicEntity);
        }
        if (type == 2) {
            // 图片和文本替换
            TextPaint paint = new TextPaint();
            // The first text line uses a 24-size paint in the parsed colour, the second a 20-size
            // white paint.
            paint.setTextSize(24);
            paint.setColor(Color.parseColor("#FFD33C"));

            TextPaint paint2 = new TextPaint();
            paint2.setTextSize(20);
            paint2.setColor(Color.WHITE);

            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            // Empty or null image strings are skipped, so no binding is made for that slot, while
            // both texts at params[3] and params[4] are always bound.
            if (!TextUtils.isEmpty((String) params[0])) {
                // 用户头像 用户财富等级 用户魅力等级
                dynamicEntity.setDynamicImage((String) params[0], "user-img");
            }
            if (!TextUtils.isEmpty((String) params[1])) {
                dynamicEntity.setDynamicImage((String) params[1], "user-caifu");
            }
            if (!TextUtils.isEmpty((String) params[2])) {
                dynamicEntity.setDynamicImage((String) params[2], "user-meili");
            }
            dynamicEntity.setDynamicText((String) params[3], paint, "text01");
            dynamicEntity.setDynamicText((String) params[4], paint2, "text02");

            drawable = new SVGADrawable(videoEntity, dynamicEntity);
        }

        if (type == 3) {
            // 图片和文本替换
            TextPaint paint = new TextPaint();
            paint.setTextSize(20);
            paint.setColor(Color.WHITE);

            TextPaint paint2 = new TextPaint();
            paint2.setTextSize(20);
            paint2.setColor(Color.WHITE);

            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            dynamicEntity.setDynamicImage((String) params[0], "user-img01");
            dynamicEntity.setDynamicImage((String) params[1], "user-img02");
            dynamicEntity.setDynamicText((String) params[2], paint, "text01");
            dynamicEntity.setDynamicText((String) params[3], paint2, "text02");

            drawable = new SVGADrawable(videoEntity, dynamicEntity);
        }

        if (type == 4) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            dynamicEntity.setDynamicImage((String) params[0], "img_0");
            dynamicEntity.setDynamicImage((String) params[1], "img_1");

            String text0 = (String) params[2];
            // Each text slot is bound only when its string is non-empty, each with its own 20-size
            // white paint.
            if (!StringUtils.isEmpty(text0)) {
                TextPaint paint2 = new TextPaint();
                paint2.setTextSize(20);
                paint2.setColor(Color.WHITE);
                dynamicEntity.setDynamicText(text0, paint2, "text_0");
            }
            String text1 = (String) params[3];
            if (!StringUtils.isEmpty(text1)) {
                TextPaint paint2 = new TextPaint();
                paint2.setTextSize(20);
                paint2.setColor(Color.WHITE);
                dynamicEntity.setDynamicText(text1, paint2, "text_1");
            }
            drawable = new SVGADrawable(videoEntity, dynamicEntity);
        }

        if ((type == 5) && (params != null)) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            dynamicEntity.setDynamicImage((String) params[0], "gift_0");
            drawable = new SVGADrawable(videoEntity, dynamicEntity);
        }

        if (drawable == null) {
            drawable = new SVGADrawable(videoEntity);
        }

        view.setImageDrawable(drawable);
        view.setVisibility(View.VISIBLE);
        view.setLoops(loops);

        // Playback defaults to on; a present listener decides via isEnabled, which is read before
        // onVideoReady is delivered.
        boolean isNeedStartPlay = true;
        if (listener != null) {
            isNeedStartPlay = listener.isEnabled();
            listener.onVideoReady(videoEntity);
        }

        // Events are forwarded only when a listener exists: a(frame, percentage) goes to onStep
        // and b() to onFinished with code 0.
        view.setCallback(new b_2() {
            @Override
            public void a(int frame, double percentage) {
                if (listener != null) {
                    listener.onStep(frame, percentage);
                }
            }

            @Override
            public void b() {
                if (listener != null) {
                    listener.onFinished(0);
                }
            }

            @Override
            public void c() {

            }
        });

        // When the listener declines, the view that was just made visible is hidden again instead
        // of e() being called.
        if (isNeedStartPlay) {
            view.e();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        if (listener != null) {
            // Parse failures carry no detail here: code 0 and an empty message.
            listener.onError(0, "");
        }
    }
}
