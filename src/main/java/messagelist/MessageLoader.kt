/*
 * Only declares the callback that hands a loaded IMMessageInfo to a listener.
 */
package messagelist

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

/**
 * Loads a chat message; the listener gets it once it is loaded.
 */
class MessageLoader {
    interface OnMessageListener {
        fun onMessageLoaded(info: IMMessageInfo)
    }
}
