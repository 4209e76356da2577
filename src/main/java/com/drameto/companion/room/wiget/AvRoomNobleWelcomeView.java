/*
 * Queues room-entry welcome events and plays them one at a time as SVGA animations in the inflated
 * SVGAImageView. enqueue appends a Welcome and calls playNext. While playing is false, playNext
 * polls the queue head, reads the avatar, charm and wealth URLs and an entry_effect value from the
 * message extensions, and starts a load that reports to a new WelcomeAnimCallback. That callback
 * clears playing and calls playNext again, so the queue drains one item per finished or failed
 * animation. Items with no avatar URL are skipped without playing.
 */
package com.drameto.companion.room.wiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.drameto.common.utils.LogUtil2;
import com.opensource.svgaplayer.SVGAImageView;

import app.animation.SvgaLoader;
import imageloader.ChatMessageUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Map;

public class AvRoomNobleWelcomeView extends RelativeLayout {

    /**
     * Guard that allows only one load in flight. It is set before each load, and cleared on skip
     * or by WelcomeAnimCallback, which writes it directly.
     */
    public boolean playing = false;

    /**
     * Pairs an incoming chat-room message with the nickname shown in the welcome animation.
     */
    public static class Welcome implements Serializable{
        private ChatRoomMessage chatRoomMessage;
        private String nick;

        public Welcome(ChatRoomMessage chatRoomMessage, String nick) {
            this.chatRoomMessage = chatRoomMessage;
            this.nick = nick;
        }

        public ChatRoomMessage getChatRoomMessage() {
            return chatRoomMessage;
        }

        public String getNick() {
            return nick;
        }

        public void setChatRoomMessage(ChatRoomMessage chatRoomMessage) {
            this.chatRoomMessage = chatRoomMessage;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }


    public SVGAImageView svgaView;
    /**
     * FIFO of pending welcomes: enqueue offers at the tail and playNext polls from the head.
     */
    public LinkedList<Welcome> queue = new LinkedList<>();

    public AvRoomNobleWelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflates the float layout into this view; the SVGA player is then looked up by its id.
        View.inflate(context, R.layout.avroom_menber_in_room_float_layout, this);
        svgaView = (SVGAImageView) findViewById(R.id.enter_svga);
    }

    /**
     * The loop body runs again only through the continue for a null entry. Every other path ends
     * in break after at most one load is started.
     */
    public final void playNext() {
        while (true) {
            if (playing) {
                // Don't do anything when playing
                break;
            }
            // With an empty queue nothing happens and playing stays false, so the next enqueue can
            // start at once.
            if (queue != null && queue.size() > 0) {
                playing = true;
                Welcome accept = queue.poll();
                // LinkedList allows null elements. A null entry is dropped, the guard is reset,
                // and the loop tries the next one.
                if (accept == null) {
                    playing = false;
                    continue;
                }
                final String imgUrl = ChatMessageUtils.getMessageExtensionString("defAvatar", accept.getChatRoomMessage());
                final String svgaUrl = ChatMessageUtils.getMessageExtensionString("charmLarge", accept.getChatRoomMessage());
                final String levelSvgaUrl = ChatMessageUtils.getMessageExtensionString("wealthLarge", accept.getChatRoomMessage());
                String entryEffect = null;
                ChatRoomMessage chatRoomMessage = accept.getChatRoomMessage();
                // entry_effect is read from the extension keyed by the sender's account. If it is
                // missing, it becomes an empty string, which selects the bundled asset branch
                // below.
                final Map<String, Object> extension = ChatMessageUtils.getMessageExtension(chatRoomMessage, ChatMessageUtils.getSenderAccount(chatRoomMessage));
                if (extension != null && extension.get("entry_effect") != null) {
                    entryEffect = extension.get("entry_effect").toString();
                } else {
                    entryEffect = "";
                }
                // With no avatar URL the item is discarded and the next one is tried recursively.
                // The break stops this frame from going on with the skipped item.
                if (imgUrl == null || imgUrl.isEmpty()) {
                    playing = false;
                    playNext();
                    break;
                }
                final String nick = accept.getNick();

                svgaView.setVisibility(VISIBLE);
                // A fresh callback per item keeps a reference to this view so it can resume the
                // queue.
                WelcomeAnimCallback animCb = new WelcomeAnimCallback(this);
                LogUtil2.logDebugTagged(TAG, "setWelcomeViewContent:== " + entryEffect);
                // A non-empty entry_effect is loaded as a remote SVGA. Otherwise the bundled
                // jinchang06_001 asset is used with the same avatar, wealth, charm and text
                // arguments.
                if (!TextUtils.isEmpty(entryEffect)) {
                    // nick is dereferenced here, so enqueue expects a non-null nick. Names longer
                    // than four characters are cut, for example "Alexander" becomes "Alex...", and
                    // names of four or fewer characters pass unchanged.
                    if (nick.length() > 4) {
                        SvgaLoader.instance.loadFromUrl(
                                svgaView,
                                entryEffect,
                                1,
                                2,
                                animCb,
                                imgUrl,
                                levelSvgaUrl,
                                svgaUrl,
                                nick.substring(0, 4) + "...",
                                "进入房间");
                    } else {
                        SvgaLoader.instance.loadFromUrl(
                                svgaView,
                                entryEffect,
                                1,
                                2,
                                animCb,
                                imgUrl,
                                levelSvgaUrl,
                                svgaUrl,
                                nick,
                                "进入房间");
                    }

                } else {
                    if (nick.length() > 4) {
                        SvgaLoader.instance.loadWithParams(
                                svgaView,
                                "SVGA/jinchang06_001.svga",
                                1,
                                animCb,
                                4,
                                imgUrl,
                                levelSvgaUrl,
                                svgaUrl,
                                nick.substring(0, 4) + "...",
                                "进入房间");
                    } else {
                        SvgaLoader.instance.loadWithParams(
                                svgaView,
                                "SVGA/jinchang06_001.svga",
                                1,
                                animCb,
                                4,
                                imgUrl,
                                levelSvgaUrl,
                                svgaUrl,
                                nick,
                                "进入房间");
                    }
                }
            }
            // Leaves after handling one item, whether or not anything was loaded.
            break;
        }
    }

    private static final String TAG = "AvRoomNobleWelcomeView";

    /**
     * Logs the message and calls its toString, so the message must be non-null. If an animation is
     * already playing, the new item waits in the queue until the callback calls playNext.
     */
    public final void enqueue(ChatRoomMessage chatRoomMessage, String nick) {
        LogUtil2.logDebugTagged(TAG, ": nick=" + nick + ",chatRoomMessage=" + chatRoomMessage.toString());
        queue.offer(new Welcome(chatRoomMessage, nick));
        playNext();
    }
}
