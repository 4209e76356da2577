/*
 * Turns a parsed SVGA file into a drawable with images and text bound into named slots selected by
 * type, shows it on the view and optionally starts it. The type branches form an else-if chain,
 * and unmatched types, or type 5 with null params, fall back to a plain drawable. After the
 * drawable and loop count are set, the listener's isEnabled decides whether e() is called,
 * onVideoReady receives the entity, and frame and finish events are relayed.
 */
package app.animation;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import app.svga.callback.SvgaCallback;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.b_2;

import java.util.List;

public final class TemplateSvgaCallback implements SVGAParser.ParseCompletion {
    public final int type;
    /**
     * The layout depends on type: type 1 expects two List<String>, types 2, 3 and 5 one String
     * each, and type 4 five Strings.
     */
    public final Object[] params;
    public final SVGAImageView view;
    public final int loops;
    public final SvgaCallback listener;

    public TemplateSvgaCallback(int type, Object[] params, SVGAImageView view, int loops, SvgaCallback callback) {
        this.type = type;
        this.params = params;
        this.view = view;
        this.loops = loops;
        this.listener = callback;
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {

        SVGADrawable drawable = null;

        if (type == 1) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            // 替换红蓝双方的头像
            List<String> redHeadUrls = (List<String>) params[0];
            List<String> blueHeadUrls = (List<String>) params[1];
            // Keys are numbered from 1: a red list of three URLs binds user-img-r1, user-img-r2
            // and user-img-r3, and an empty list binds nothing.
            for (int i = 0; i < redHeadUrls.size(); i++) {
                String imageUrl = redHeadUrls.get(i);
                dynamicEntity.setDynamicImage(imageUrl, "user-img-r" + (i + 1));
            }
            for (int i = 0; i < blueHeadUrls.size(); i++) {
                String imageUrl = blueHeadUrls.get(i);
                dynamicEntity.setDynamicImage(imageUrl, "user-img-b" + (i + 1));
            }
            drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
        } else if (type == 2) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            // 替换图片
            String url = (String) params[0];
            dynamicEntity.setDynamicImage(url, "user-img");
            drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
        } else if (type == 3) {
            // Type 3 differs from type 2 only in the fixed slot key it binds.
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            // 替换图片
            String url = (String) params[0];
            dynamicEntity.setDynamicImage(url, "img_2103111660");
            drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
        } else if (type == 4) {
            // 图片和文本替换
            TextPaint paint = new TextPaint();
            paint.setTextSize(24);
            paint.setColor(Color.parseColor("#FFD33C"));

            TextPaint paint2 = new TextPaint();
            paint2.setTextSize(20);
            paint2.setColor(Color.WHITE);

            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            // Same binding as type 2 of ParamSvgaCallback: empty or null image strings are skipped
            // and both texts are always bound, the first in a 24-size coloured paint, the second
            // in 20-size white.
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

            drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
        } else if ((type == 5) && (params != null)) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            dynamicEntity.setDynamicImage((String) params[0], "game_name");
            drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
        }

        if (drawable == null) {
            drawable = new SVGADrawable(svgaVideoEntity);
        }

        view.setVisibility(View.VISIBLE);
        view.setImageDrawable(drawable);
        view.setLoops(loops);

        // isEnabled is read before onVideoReady is delivered; with no listener, playback always
        // begins.
        boolean isNeedStartPlay = true;
        if (listener != null) {
            isNeedStartPlay = listener.isEnabled();
            listener.onVideoReady(svgaVideoEntity);
        }

        // a(frame, percentage) is forwarded to onStep and b() to onFinished(0), each only when a
        // listener exists.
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
                }
        );

        // When declined, the view stays visible with the drawable set but e() is not called,
        // unlike ParamSvgaCallback, which hides the view.
        if (isNeedStartPlay) {
            view.e();
        }
    }

    @Override
    public void onError() {
        if (listener != null) {
            // Reports code 0 with an empty message.
            listener.onError(0, "");
        }
    }
}
