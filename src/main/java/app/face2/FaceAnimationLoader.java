/*
 * Builds an AnimationDrawable for a received face and reports it through an RxJava Single emitter.
 * It first finds the face's FaceInfo in FaceManager.faceList by id. The frame sequence is the
 * animation frames repeated getRepeatCount() times. That is followed either by one transparent
 * frame when the face has no results, or by a result frame chosen by display type and a
 * transparent closing frame. Each frame drawable loads its images synchronously in its
 * constructor, so subscribe blocks until every image is loaded. The shown constructor sets all
 * three flags to true.
 */
package app.face2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.drameto.companion.face.FaceInfo;
import com.drameto.companion.face.dynamicface.FaceReceiveInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FaceManager;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * 动画Drawable加载器，生成带动画的Drawable
 */
public final class FaceAnimationLoader implements SingleOnSubscribe {
    public final FaceReceiveInfo receiveInfo;
    public final boolean loopAnimation;    // 是否加入动画帧
    public final Context context;
    public final int frameWidth;
    public final int frameHeight;
    public final boolean showResults;  //是否加入结果帧
    public final boolean showFinalFrame;   //是否加入最终空白帧

    public FaceAnimationLoader(final FaceReceiveInfo faceReceiveInfo, final Context context, final int frameWidth, final int frameHeight) {
        this.receiveInfo = faceReceiveInfo;
        this.loopAnimation = true;
        this.context = context;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.showResults = true;
        this.showFinalFrame = true;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        final FaceReceiveInfo faceReceiveInfo = this.receiveInfo;
        final boolean loopAnimation = this.loopAnimation;
        final Context context = this.context;
        final int frameWidth = this.frameWidth;
        final int frameHeight = this.frameHeight;
        final boolean showResults = this.showResults;
        final boolean showFinalFrame = this.showFinalFrame;
        // 创建帧动画
        final AnimationDrawable animDrawable = new AnimationDrawable();
        // 按 id 查找表情信息
        final int faceId = faceReceiveInfo.getFaceId();
        // FaceManager.faceList may be null. The first entry whose id matches is used, and with no
        // match the Single fails with "no face" and emits nothing else.
        final List faceInfoList = FaceManager.faceList;
        FaceInfo faceInfo = null;
        if (faceInfoList != null) {
            int size = faceInfoList.size();
            for (int i = 0; i < size; i++) {
                if (((FaceInfo) faceInfoList.get(i)).getId() == faceId) {
                    faceInfo = (FaceInfo) faceInfoList.get(i);
                    break;
                }
            }
        }
        if (faceInfo == null) {
            emitter.onError(new Throwable("no face"));
            return;
        }

        int faceAnimationIndexStart = faceInfo.getAnimationIndexStart();
        // An end index of 0 becomes 1. The per-frame duration on the next line is the total
        // duration divided by (end - start), truncated to an int: duration 1000, start 0 and end
        // 10 give 100 ms. The loop below adds end - start + 1 frames, which is 11 frames here. If
        // end equals start, the float division gives infinity, which casts to Integer.MAX_VALUE.
        int faceAnimationIndexEnd = faceInfo.getAnimationIndexEnd()==0?1:faceInfo.getAnimationIndexEnd();
        // 2.1 正文部分
        int animationCount = (int) ((faceInfo.getAnimationDuration() + 0f) / (faceAnimationIndexEnd - faceAnimationIndexStart));

        int AnimationCircle = faceInfo.getRepeatCount();//动画需要播放的次数
        if (loopAnimation) {
            // A repeat count of 0 or less adds no animation frames.
            while (AnimationCircle > 0) {
                for (int i = faceAnimationIndexStart; i <= faceAnimationIndexEnd; i++) {
                    animDrawable.addFrame(new SingleImageDrawable(context, faceInfo.getFacePath(i), frameWidth, frameHeight), animationCount);
                }
                AnimationCircle--;
            }
        }

        // With no result frames, a 10 ms transparent frame ends the animation and success is
        // emitted at once. showFinalFrame is not consulted on this path.
        if (faceInfo.getResultCount() <= 0) {
            //如果动画没有结束界面，一个空白
            final Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            animDrawable.addFrame(drawable, 10);
            emitter.onSuccess(animDrawable);
        } else {
            // 2.2 人脸部分
            List<Integer> faceResultIndexes;
            // A null index list is replaced by the single index 0, so at least one result path
            // exists.
            if (faceReceiveInfo.getResultIndexes() != null) {
                faceResultIndexes = faceReceiveInfo.getResultIndexes();
            } else {
                faceResultIndexes = new ArrayList<>();
                faceResultIndexes.add(0);   //位置列表为空，至少要有一个
            }

            Drawable drawable;
            int animationDuration = faceInfo.getResultDuration();
            if (showResults) {
                final List<String> finalFacePaths = new ArrayList<String>();
                for (int i = 0; i < faceResultIndexes.size(); i++) {
                    String facePath = faceInfo.getFacePath(faceResultIndexes.get(i));
                    finalFacePaths.add(facePath);
                }
                int displayType = faceInfo.getDisplayType();
                // A single path takes this branch whatever the display type is, so the
                // unknown-type error below only happens with two or more paths.
                if (displayType == 0 || finalFacePaths.size() == 1) {
                    drawable = new SingleImageDrawable(context, finalFacePaths.get(0), frameWidth, frameHeight);
                    animDrawable.addFrame(drawable, animationDuration);
                } else if (displayType == 1) {
                    drawable = new CollageDrawable(context, finalFacePaths, frameWidth, frameHeight);
                    // The multi-image drawables get explicit bounds. SingleImageDrawable relies on
                    // its intrinsic size.
                    drawable.setBounds(0, 0, frameWidth, frameHeight);
                    animDrawable.addFrame(drawable, animationDuration);
                } else if (displayType == 2) {
                    drawable = new AvatarStackDrawable(context, finalFacePaths, frameWidth, frameHeight);
                    drawable.setBounds(0, 0, frameWidth, frameHeight);
                    animDrawable.addFrame(drawable, animationDuration);
                } else if (displayType == 3) {
                    // Type 3 draws the result images over the first animation frame, which serves
                    // as the background.
                    drawable = new MultiImageDrawable(context, faceInfo.getFacePath(faceAnimationIndexStart), finalFacePaths, frameWidth, frameHeight);
                    drawable.setBounds(0, 0, frameWidth, frameHeight);
                    animDrawable.addFrame(drawable, animationDuration);
                } else {
                    // Emits an error and returns without emitting a Drawable.
                    emitter.onError(new Throwable("未知类型,不显示动画"));
                    return;
                }
            }
            // 3、结尾部分，只显示最终帧
            if (showFinalFrame) {
                new ColorDrawable(Color.TRANSPARENT).setBounds(0, 0, frameWidth, frameHeight);
                // Adds a 10 ms transparent closing frame after the result.
                animDrawable.addFrame(new ColorDrawable(Color.TRANSPARENT), 10);
            }

            emitter.onSuccess(animDrawable);
        }
    }
}
