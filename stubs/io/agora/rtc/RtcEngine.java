// Stand-in for Agora RTC's RtcEngine: keeps mute flags, client role, joined channel and mixing state in memory; no native code, no audio.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private final Set<Integer> mutedRemoteUids = new HashSet<>();
    private String channelName;
    private String mixingFile;
    private boolean mixingPaused;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        // Ignores the context and app id and starts no native engine, where Agora's create can
        // throw on failure.
        return new RtcEngine(handler);
    }

    public static String getSdkVersion() {
        // A fixed string rather than the SDK's version number.
        return "stand-in";
    }

    public int setChannelProfile(int profile) {
        // Ignores its arguments and returns 0, as do the other tuning calls that keep no field.
        return 0;
    }

    public int setClientRole(final int role) {
        final int oldRole = clientRole;
        clientRole = role;
        if (handler != null && channelName != null && oldRole != role) {
            mainHandler.post(() -> handler.onClientRoleChanged(oldRole, role));
        }
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int uid) {
        this.channelName = channelName;
        if (handler != null) {
            // Reports success at once with elapsed 0 and the uid as given, even 0, which Agora
            // replaces with one it assigns.
            mainHandler.post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        }
        return 0;
    }

    public int leaveChannel() {
        channelName = null;
        if (handler != null) {
            mainHandler.post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) {
            mutedRemoteUids.add(uid);
        } else {
            mutedRemoteUids.remove(uid);
        }
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mixingFile = filePath;
        mixingPaused = false;
        return 0;
    }

    public int stopAudioMixing() {
        mixingFile = null;
        mixingPaused = false;
        return 0;
    }

    public int pauseAudioMixing() {
        mixingPaused = true;
        return 0;
    }

    public int resumeAudioMixing() {
        mixingPaused = false;
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        return 0;
    }

    public int getClientRole() {
        return clientRole;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isAllRemoteAudioMuted() {
        return allRemoteAudioMuted;
    }

    public boolean isRemoteAudioMuted(int uid) {
        return mutedRemoteUids.contains(uid);
    }

    /** The channel joined, or null. */
    public String getChannelName() {
        return channelName;
    }

    /** The file being mixed, or null. */
    public String getAudioMixingFile() {
        return mixingFile;
    }

    public boolean isAudioMixingPaused() {
        return mixingPaused;
    }

    /** The file being mixed has played to its end (the audio device's report, made by a test or the start). */
    public void finishAudioMixing() {
        if (mixingFile != null) {
            mixingFile = null;
            mixingPaused = false;
            if (handler != null) {
                mainHandler.post(handler::onAudioMixingFinished);
            }
        }
    }
}
