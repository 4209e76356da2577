/*
 * A Glide listener that turns a loaded sprite bitmap into an AnimationDrawable. It hands the
 * animation to the ImageView only if the view still expects that image. The bitmap is split by f.Q
 * into a frame list, and a subset of those frames becomes the animation, which is posted to the
 * view through MainThreadTask.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.f;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.gxqz.yeban.R;

import java.util.List;

import app.dispatch.MainThreadTask;

import com.bumptech.glide.request.target.Target;

public final class SpriteFrameListener implements RequestListener<Bitmap> {
    public final int frameDuration;
    public final ImageView imageView;
    public final int headTagId;
    public final String expectedTag;

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        List frames = f.Q((Bitmap) resource);
        final AnimationDrawable animation = new AnimationDrawable();
        int i = 0;

        // Only every third frame of the sprite is used.
        for (int count = frames.size(); i < count; ++i) {
            // Keeps frames 0, 3, 6 and so on, e.g. 9 frames give 3. Each frame lasts 200 ms when
            // frameDuration is 0 and twice frameDuration otherwise, so 50 gives 100 ms.
            if (i % 3 == 0) {
                Drawable drawable = (Drawable) frames.get(i);
                animation.addFrame(drawable, this.frameDuration == 0 ? 200 : this.frameDuration * 2);
            }
        }

        // The tag under head_tag_id must still equal expectedTag, so a view reused for another
        // image ignores this result.
        if (((String) this.imageView.getTag(this.headTagId)).equals(this.expectedTag)) {
            View view = this.imageView;
            view.post(new MainThreadTask(view, animation, 7));
        }

        return false;
    }

    public SpriteFrameListener(int frameDuration, ImageView imageView, String expectedTag) {
        this.frameDuration = frameDuration;
        this.imageView = imageView;
        this.headTagId = R.id.head_tag_id;
        this.expectedTag = expectedTag;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
