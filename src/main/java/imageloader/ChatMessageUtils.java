/*
 * Static helpers for chat room messages and members: they pick the account a message is keyed by,
 * look up per-account extension maps, and turn their values into strings.
 * getMessageExtensionString chains these steps, using the account from getSenderAccount as the key
 * into the message's extension maps. The image helpers rewrite matching URLs with fixed parameters
 * and load them with Glide, ignoring results for views that have moved on to another URL.
 */
package imageloader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.data.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.drameto.companion.nim.custom.CustomAttachment;
import com.drameto.companion.nim.custom.attachment.FaceAttachment;
import com.drameto.companion.nim.custom.attachment.GiftAttachment;
import com.drameto.companion.nim.custom.attachment.MultiGiftAttachment;
import com.drameto.companion.nim.custom.attachment.RoomTipAttachment;

import java.util.Map;

import com.bumptech.glide.request.target.Target;

public final class ChatMessageUtils {
    /**
     * Text, tip and notification messages give the from-account; custom messages give a uid read
     * from their attachment, and any other type gives an empty string. The message must not be
     * null, and a custom message's attachment must be the subclass its codes select, or the cast
     * fails.
     */
    public static String getSenderAccount(ChatRoomMessage message) throws NullPointerException {
        String account = "";
        if (message.getMsgType() == MsgTypeEnum.tip) {
            account = message.getFromAccount();
        } else if (message.getMsgType() == MsgTypeEnum.text) {
            account = message.getFromAccount();
        } else if (message.getMsgType() == MsgTypeEnum.notification) {
            account = message.getFromAccount();
        } else if (message.getMsgType() == MsgTypeEnum.custom) {
            CustomAttachment attachment = (CustomAttachment) message.getAttachment();
            // A first code of 3 or a second code of 281 both mean a gift, whose receive info
            // supplies the uid. Otherwise codes 12, 2 and 9 choose the attachment class, and any
            // other code leaves the result empty.
            if (attachment.getFirst() != 3 && attachment.getSecond() != 281) {
                if (attachment.getFirst() == 12) {
                    account = "" + ((MultiGiftAttachment) attachment).getMultiGiftReceiveInfo().getUid();
                } else if (attachment.getFirst() == 2) {
                    account = "" + ((RoomTipAttachment) attachment).getUid();
                } else if (attachment.getFirst() == 9) {
                    account = "" + ((FaceAttachment) attachment).getUid();
                }
            } else {
                account = "" + ((GiftAttachment) attachment).getGiftReceiveInfo().getUid();
            }
        }

        return account;
    }

    /**
     * The member's extension holds a nested map under the member's own account. Null is returned
     * for a null member, an empty account, or a missing extension or entry.
     */
    public static Map<String, Object> getMemberExtension(ChatRoomMember member) {
        if (member != null && !TextUtils.isEmpty(member.getAccount())) {
            if (member.getExtension() != null) {
                Object extension = member.getExtension().get(member.getAccount());
                if (extension != null) {
                    return (Map) extension;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Checks the local extension, then the remote one, then the chat room sender extension. The
     * first non-null value under senderAccount wins, and later sources are read only while nothing
     * has been found.
     */
    public static Map<String, Object> getMessageExtension(ChatRoomMessage message, String senderAccount) {
        Object ext = null;
        if (message.getLocalExtension() != null && message.getLocalExtension().get(senderAccount) != null) {
            ext = message.getLocalExtension().get(senderAccount);
        }

        if (ext == null && message.getRemoteExtension() != null && message.getRemoteExtension().get(senderAccount) != null) {
            ext = message.getRemoteExtension().get(senderAccount);
        }

        if (ext == null && message.getChatRoomMessageExtension() != null && message.getChatRoomMessageExtension().getSenderExtension() != null && message.getChatRoomMessageExtension().getSenderExtension().get(senderAccount) != null) {
            ext = message.getChatRoomMessageExtension().getSenderExtension().get(senderAccount);
        }

        return ext != null ? (Map) ext : null;
    }

    /**
     * Unlike getMemberExtension, this falls back to the whole extension map when no nested entry
     * exists; the member must not be null.
     */
    public static String getMemberExtensionValue(String key, ChatRoomMember member) {
        Object extension = null;
        if (member.getExtension() != null && !TextUtils.isEmpty(member.getAccount())) {
            extension = member.getExtension().get(member.getAccount());
        }

        if (extension == null) {
            extension = member.getExtension();
        }

        if (extension == null) {
            return "";
        } else {
            Map map = (Map) extension;
            // Numeric values go through String.valueOf, e.g. Integer 5 becomes "5". Anything else
            // is cast to String, so a missing key returns null rather than an empty string.
            return !(map.get(key) instanceof Integer) && !(map.get(key) instanceof Long) && !(map.get(key) instanceof Float) && !(map.get(key) instanceof Double) ? (String) map.get(key) : String.valueOf(map.get(key));
        }
    }

    public static String getMemberExtensionString(String key, ChatRoomMember member) {
        Map map = getMemberExtension(member);
        if (map == null) {
            return "";
        } else {
            return map.get(key) == null ? "" : map.get(key).toString();
        }
    }

    public static String getMessageExtensionString(String key, ChatRoomMessage message) {
        Map extension = getMessageExtension(message, getSenderAccount(message));
        return extension != null && extension.get(key) != null ? extension.get(key).toString() : "";
    }

    public static String appendImageSlimParams(String imageUrl) {
        StringBuilder strBuilder = new StringBuilder(imageUrl);
        // Only URLs containing the matched host change. One without a query first gains
        // ?imageslim, and both kinds then end with |imageView2/1/format/webp/q/75.
        if (imageUrl.contains("img.images.example")) {
            if (!imageUrl.contains("?")) {
                strBuilder.append("?imageslim");
            }

            strBuilder.append("|imageView2/1/format/webp");
            strBuilder.append("/q/75");
        }

        return strBuilder.toString();
    }

    public static void loadImage(String originalImageUrl, final ImageView imageView) {
        if (!TextUtils.isEmpty(originalImageUrl) && imageView != null && !ImageUtils.isContextDestroyed(imageView.getContext())) {
            final String imageUrl = appendImageSlimParams(originalImageUrl);
            // Tagging the view with the rewritten URL lets the callback tell whether the view has
            // since been asked to show another image.
            imageView.setTag(imageUrl);
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).asBitmap().dontAnimate()).dontTransform()).load(imageUrl).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    final Bitmap bitmap = (Bitmap) resource;
                    // A result for an older URL is dropped. The bitmap is set through post so the
                    // view is updated on its own thread.
                    if (((String) imageView.getTag()).equals(imageUrl)) {
                        imageView.post(new Runnable() {
                            public final void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }

                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            }).submit();
        }
    }
}
