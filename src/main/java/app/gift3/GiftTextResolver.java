/*
 * Supplies text for a gift animation's text resources from the nicknames in the gift bean given at
 * construction. Each result goes to the consumer in the second argument, and long names are
 * shortened before being handed on.
 */
package app.gift3;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.room.wiget.gift.GiftEffectView;
import com.tencent.qgame.animplayer.mix.Resource;

/** Supplies the sender's nickname for {@code text_1} and the target's nickname for
 *  {@code text_2}, cut to eight characters; any other tag gets {@code null}. */
public final class GiftTextResolver implements Function2<Object, Object, Unit> {

    public final GiftReceiveInfo gift;

    @Override
    public final Unit invoke(Object param1, Object param2) {
        GiftReceiveInfo receiveInfo = this.gift;
        Resource resource = (Resource) param1;
        Function1<Object, Unit> consumer = (Function1<Object, Unit>) param2;
        int i = GiftEffectView.DEFAULT_FLAG;
        String textTag = resource.getTag();
        LogUtil2.logDebugTagged("GiftEffectView", ": textTag=" + textTag);
        // An empty sender nickname skips this branch and falls through to the final null.
        if ("text_1".equals(textTag) && !TextUtils.isEmpty(receiveInfo.getNick())) {
            String textResource = receiveInfo.getNick();
            // Names over eight characters keep the first eight plus "...", e.g. "ABCDEFGHIJ"
            // becomes "ABCDEFGH..."; names of eight or fewer pass unchanged.
            if (textResource.length() > 8) {
                textResource = receiveInfo.getNick().substring(0, 8) + "...";
            }
            consumer.invoke(textResource);
            return null;
        }
        if ("text_2".equals(textTag)) {
            // The target nickname is shortened by the same eight-character rule.
            String textResource2 = receiveInfo.getTargetNick();
            if (textResource2.length() > 8) {
                textResource2 = receiveInfo.getTargetNick().substring(0, 8) + "...";
            }
            consumer.invoke(textResource2);
            return null;
        }
        consumer.invoke(null);
        return null;
    }

    public GiftTextResolver(GiftReceiveInfo gift) {
        this.gift = gift;
    }
}
