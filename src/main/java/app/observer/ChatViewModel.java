/*
 * Holds which session a chat page addresses and passes outgoing messages to the IM SDK's
 * MsgService. The page sets sessionId and switches sessionType from P2P when needed, and
 * sendMessage forwards each message with its resend flag unchanged.
 */
package app.observer;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.common.ui.viewmodel.BaseViewModel;

/**
 * The session a chat page shows and the messages it sends.
 */
public class ChatViewModel extends BaseViewModel {
    public String sessionId;
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;

    public void sendMessage(IMMessage message, boolean resend) {
        NIMClient.getService(MsgService.class).sendMessage(message, resend);
    }
}
