/*
 * Answers a resource request from a gift animation by passing a bitmap or null to the given
 * consumer, chosen by the resource's tag. The avatars come from the gift bean held since
 * construction, and each load runs synchronously inside invoke.
 */
package app.gift3;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.room.wiget.gift.GiftEffectView;
import com.tencent.qgame.animplayer.mix.Resource;

import app.data.ImageUtils;

import java.util.concurrent.ExecutionException;

/** Supplies the sender's avatar for {@code img_1} and the target's avatar for
 *  {@code img_2}; any other tag gets {@code null}. */
public final class GiftAvatarImageLoader implements Function2<Object, Object, Unit> {

    public final GiftReceiveInfo gift;

    @Override
    public final Unit invoke(Object param1, Object param2) {
        GiftReceiveInfo receiveInfo = this.gift;
        // The first argument is the requested resource and the second is the callback that
        // receives its content.
        Resource resource = (Resource) param1;
        Function1<Object, Unit> consumer = (Function1<Object, Unit>) param2;
        int i = GiftEffectView.DEFAULT_FLAG;
        String imgTag = resource.getTag();
        LogUtil2.logDebugTagged("GiftEffectView", ": imgTag=" + imgTag);
        if ("img_1".equals(imgTag)) {
            try {
                // Any exception is only printed, so on failure the consumer is never called for
                // this tag.
                Bitmap bitmap = ImageUtils.INSTANCE.loadBitmap(receiveInfo.getAvatar());
                consumer.invoke(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        if ("img_2".equals(imgTag)) {
            try {
                // Only the two checked exceptions of loadBitmap are caught here; the consumer is
                // likewise not called when they occur.
                consumer.invoke(ImageUtils.INSTANCE.loadBitmap(receiveInfo.getTargetAvatar()));
                return null;
            } catch (ExecutionException e2) {
                e2.printStackTrace();
                return null;
            } catch (InterruptedException e3) {
                e3.printStackTrace();
                return null;
            }
        }
        consumer.invoke(null);
        return null;
    }

    public GiftAvatarImageLoader(GiftReceiveInfo gift) {
        this.gift = gift;
    }
}
