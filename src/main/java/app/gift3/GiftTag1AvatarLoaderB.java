/*
 * Answers tag1 resource requests with the sender's avatar, loaded synchronously from the gift bean
 * held since construction, and all other requests with null. Its logic matches
 * GiftTag1AvatarLoader line for line.
 */
package app.gift3;

import android.graphics.Bitmap;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.room.wiget.gift.GiftEffectView;
import com.tencent.qgame.animplayer.mix.Resource;

import app.data.ImageUtils;

/** Supplies the sender's avatar for the {@code tag1} resource; otherwise {@code null}. */
    public final class GiftTag1AvatarLoaderB implements Function2<Object, Object, Unit> {

        public final GiftReceiveInfo gift;

        @Override
        public final Unit invoke(Object param1, Object param2) {
            GiftReceiveInfo receiveInfo = this.gift;
            Resource resource = (Resource) param1;
            // param2 is the callback that receives the bitmap or null.
            Function1<Object, Unit> consumer = (Function1<Object, Unit>) param2;
            int i = GiftEffectView.DEFAULT_FLAG;
            String srcTag1 = resource.getTag();
            LogUtil2.logDebugTagged("GiftEffectView", ": srcTag=" + srcTag1);
            // Null is passed both for another tag and for a missing avatar, so loadBitmap only
            // runs with a non-empty path.
            if (!"tag1".equals(srcTag1) || TextUtils.isEmpty(receiveInfo.getAvatar())) {
                consumer.invoke(null);
                return null;
            }
            try {
                Bitmap bitmap = ImageUtils.INSTANCE.loadBitmap(receiveInfo.getAvatar());
                consumer.invoke(bitmap);
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public GiftTag1AvatarLoaderB(GiftReceiveInfo gift) {
            this.gift = gift;
        }
    }
