/*
 * Hosts one chat session's page: it inflates chat_layout_fragment, hands the input bar an
 * ActionListener for actions and audio recording and an InputCallback for input state and granted
 * permissions, and shows messages in the message list. Typed text, picked image paths, captured
 * videos and recorded audio become NIM messages that end in sendMessage, which passes them to the
 * ChatViewModel and then adds them to the list. Camera, picker and permission results return
 * through launchers registered when the fragment is constructed. cameraFilePath and permissionCode
 * carry a request's state from its start to its result. The receive observer is registered in
 * onCreateView and removed in onDestroyView.
 */
package app.observer;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.ChatView;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.message.ChatMessageListView;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.common.ui.utils.Permission;

import java.io.File;
import java.util.Collections;
import java.util.List;

import actions.ActionClickListener;
import app.callback.CallbackRouter;
import app.chat.ChatMessageItem;
import app.chat.ui.PermissionResultListener;
import app.databinding.BaseChatViewBinding;
import app.util.MediaUtils;
import input.InputStateListener;

/**
 * Base of the chat pages (chat_layout_fragment): the message list of one session, the input bar,
 * camera and permission requests, and the message being forwarded.
 */
public abstract class ChatFileMessageHolder extends Fragment {
    public BaseChatViewBinding binding;
    public ChatViewModel viewModel;
    public ChatMessageItem forwardMessage;
    /**
     * Absolute path of the file handed to the camera by takePhoto or takeVideo; empty means no
     * capture is pending, and the video result resets it to empty after sending.
     */
    public String cameraFilePath = "";
    /**
     * Request code of the permission asked last: 0 record audio, 1 take photo, 2 take video.
     */
    public int permissionCode;
    public ActivityResultLauncher<Intent> teamSelectLauncher;
    public ActivityResultLauncher<Intent> contactSelectLauncher;
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created; the same holds for the launchers below.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                // The RequestPermission contract yields only a boolean, so the listener gets a
                // one-entry list rather than the permission's name.
                Permission.PermissionCallback callback = new PermissionResultListener(getChatView().getInputView());
                if (granted) {
                    callback.onGranted(Collections.singletonList(""));
                } else {
                    callback.onDenial(Collections.singletonList(""), Collections.emptyList());
                }
            });
    @SuppressWarnings("unchecked")
    public final ActivityResultLauncher<Uri> photoLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), (ActivityResultCallback) new CallbackRouter(this, 0));
    public final ActivityResultLauncher<Uri> videoLauncher =
            registerForActivityResult(new ActivityResultContracts.CaptureVideo(), done -> {
                // Sends only when the camera reports success and a path is pending; clearing the
                // path afterwards means a later result with no new capture sends nothing.
                if (done && !TextUtils.isEmpty(cameraFilePath)) {
                    sendFile(new File(cameraFilePath), true);
                    cameraFilePath = "";
                }
            });
    public final ActivityResultLauncher<String> albumLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                // GetContent yields null when the picker is closed without a choice, and then
                // nothing is sent.
                if (uri != null) {
                    getChatView().sendImage(uri);
                }
            });
    public final Observer<List<IMMessage>> incomingObserver = messages -> {
        for (IMMessage message : messages) {
            // Only messages of this page's session reach the list; TextUtils.equals also copes
            // with a null session id, and the viewModel check skips a batch that arrives before it
            // is set.
            if (viewModel != null && TextUtils.equals(message.getSessionId(), viewModel.sessionId)) {
                getMessageView().updateMessage(message);
            }
        }
    };

    /**
     * The code is stored before launching because InputCallback.onPermissionGranted reads it after
     * the result: code 2 followed by a grant leads to takeVideo. A later request overwrites it, so
     * only the latest is remembered.
     */
    public static void requestPermission(ChatFileMessageHolder holder, String permission, int code) {
        holder.permissionCode = code;
        holder.permissionLauncher.launch(permission);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be set before the next line, since getChatView reads binding.chatView.
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_layout_fragment, container, false);
        MessageBottomLayout input = getChatView().getInputView();
        ActionListener listener = new ActionListener(this);
        input.actionListener = listener;
        // The same listener also receives the record view's callbacks, so a finished recording is
        // sent from onRecordSuccess.
        input.binding.chatMessageRecordView.recordCallback = listener;
        input.setInputStateListener(new InputCallback(this));
        // Passing true registers; onDestroyView passes false with this same observer instance to
        // remove it, so the field must keep the same object.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        super.onDestroyView();
    }

    public ChatView getChatView() {
        return binding.chatView;
    }

    public ChatMessageListView getMessageView() {
        return binding.chatView.getMessageListView();
    }

    /**
     * A message picked for forwarding is kept until the forward dialog sends it.
     */
    public void handleItem(ChatMessageItem item) {
        forwardMessage = item;
    }

    public void sendMessage(IMMessage message) {
        // The view model sends the message, and the list then shows it at once from this page.
        viewModel.sendMessage(message, false);
        getMessageView().updateMessage(message);
    }

    public void takePhoto() {
        // The name is made unique by the current time: at 12345 ms the file is photo_12345.jpg in
        // the cache directory.
        File file = new File(requireContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        cameraFilePath = file.getAbsolutePath();
        // The authority must match a FileProvider the app declares that shares the cache
        // directory, otherwise getUriForFile throws IllegalArgumentException.
        photoLauncher.launch(FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", file));
    }

    public void takeVideo() {
        File file = new File(requireContext().getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        cameraFilePath = file.getAbsolutePath();
        videoLauncher.launch(FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", file));
    }

    void sendFile(File file, boolean video) {
        // Videos are created with a duration of 0; images use the file's own name as their display
        // name.
        sendMessage(video
                ? MessageBuilder.createVideoMessage(viewModel.sessionId, viewModel.sessionType, file, 0)
                : MessageBuilder.createImageMessage(viewModel.sessionId, viewModel.sessionType, file, file.getName()));
    }

    /**
     * The input bar's state listener: text present or not, and a granted permission resumes the
     * request it was asked for.
     */
    public static class InputCallback implements InputStateListener {
        public final ChatFileMessageHolder holder;

        public InputCallback(ChatFileMessageHolder holder) {
            this.holder = holder;
        }

        public void updateInputState(boolean hasText) {
        }

        /**
         * Codes 1 and 2 restart the photo or video capture that asked for the permission; any
         * other code, such as 0 for audio, does nothing here.
         */
        public void onPermissionGranted() {
            if (holder.permissionCode == 1) {
                holder.takePhoto();
            } else if (holder.permissionCode == 2) {
                holder.takeVideo();
            }
        }
    }

    /**
     * The input bar's sender: typed text, picked images and recorded audio become messages of this
     * session; the album action opens the image picker.
     */
    public static class ActionListener implements ActionClickListener, IAudioRecordCallback {
        public final ChatFileMessageHolder holder;

        public ActionListener(ChatFileMessageHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onActionClick(View view, ActionItem item) {
            if (MessageBottomLayout.ACTION_ALBUM.equals(item.getAction())) {
                holder.albumLauncher.launch("image/*");
            }
        }

        public void sendText(String text, ChatMessageItem replyTo) {
            holder.sendMessage(MessageBuilder.createTextMessage(holder.viewModel.sessionId, holder.viewModel.sessionType, text));
        }

        public void sendImage(Uri uri) {
            // MediaUtils resolves the content URI to a file path; when it returns null no message
            // is sent.
            String path = MediaUtils.getPath(holder.requireContext().getContentResolver(), uri);
            if (path != null) {
                holder.sendFile(new File(path), false);
            }
        }

        @Override
        public void onRecordReady() {
        }

        @Override
        public void onRecordStart(File audioFile, RecordType recordType) {
        }

        @Override
        public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
            // The recorder's audioLength is passed as the audio message's duration.
            holder.sendMessage(MessageBuilder.createAudioMessage(holder.viewModel.sessionId, holder.viewModel.sessionType, audioFile, audioLength));
        }

        @Override
        public void onRecordFail() {
        }

        @Override
        public void onRecordCancel() {
        }

        @Override
        public void onRecordReachedMaxTime(int maxTime) {
        }
    }
}
