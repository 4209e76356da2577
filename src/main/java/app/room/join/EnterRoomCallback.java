/*
 * Adapts a chat room entry request callback to an Rx emitter. An exception or failure code ends
 * the stream with an error, and success emits the result once and then completes.
 */
package app.room.join;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.drameto.common.utils.LogUtil2;

import io.reactivex.ObservableEmitter;

public final class EnterRoomCallback implements RequestCallback<EnterChatRoomResultData> {
    public final ObservableEmitter<EnterChatRoomResultData> emitter;

    public EnterRoomCallback(ObservableEmitter<EnterChatRoomResultData> roomEmitter) {
        this.emitter = roomEmitter;
    }

    @Override
    public void onException(Throwable th) {
        LogUtil2.logDebugTagged("tanzy", "called onException");
        this.emitter.onError(th);
    }

    @Override
    public void onFailed(int i6) {
        LogUtil2.logDebugTagged("tanzy", "called onFailed code " + i6);
        // The numeric failure code is passed on only as the message text of a plain Throwable.
        this.emitter.onError(new Throwable(String.valueOf(i6)));
    }

    @Override
    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
        EnterChatRoomResultData param = enterChatRoomResultData;
        LogUtil2.logDebugTagged("tanzy", "called onSuccess and param.getResCode() == " + param.getResCode());

        param.getResCode();

        // onComplete follows the single onNext, so subscribers see exactly one result.
        this.emitter.onNext(param);
        this.emitter.onComplete();
    }
}
