/*
 * Fetches chat room members from the NIM chat room service as an RxJava Single, and turns member
 * lists into one display list ordered by mic status and role. fetchMembers reads the current room
 * from RoomManager and wraps the SDK's callback-based fetch in a SingleOnSubscribe. That object's
 * callback forwards success or failure to the emitter, and subscription runs on the io scheduler.
 * sortAndGroupMembers takes lists the caller already holds, such as fetched ones. It shares
 * RoomManager state with the rest of the room code: it reads the mic queue map and may replace the
 * current member.
 */
package com.drameto.companion.room.rank;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.drameto.common.net.ErrorThrowable;
import com.drameto.common.utils.CollectionUtils;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.room.bean.RoomInfo;
import com.drameto.companion.room.bean.RoomQueueInfo;
import com.drameto.companion.room.manager.RoomManager;

import members.MemberItem;

import io.reactivex.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class MemberListViewModel extends ViewModel {


    /**
     * Holds the room and query arguments from construction. Each subscription sends its own fetch
     * request, so nothing is requested until something subscribes.
     */
    static final class MemberFetchOnSubscribe implements SingleOnSubscribe<List<ChatRoomMember>> {

        /**
         * Bridges the SDK's callback to the Single. Whichever of the three methods the SDK calls
         * delivers the one terminal event.
         */
        static final class MemberFetchCallback implements RequestCallback<List<ChatRoomMember>> {

            /**
             * The emitter of the subscription that created this callback; results go only to it.
             */
            private final SingleEmitter emitter;

            public MemberFetchCallback(SingleEmitter emitter) {
                this.emitter = emitter;
            }

            @Override
            public void onSuccess(List<ChatRoomMember> param) {
                emitter.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                // The numeric failure code becomes the error message, so a code of 404 reaches
                // subscribers as an ErrorThrowable with message "404".
                emitter.onError(new ErrorThrowable(String.valueOf(code)));
            }

            @Override
            public void onException(Throwable e) {
                emitter.onError(e);
            }
        }

        /**
         * These four values are passed unchanged to fetchRoomMembers on every subscription.
         */
        private final RoomInfo roomInfo;
        private final MemberQueryType queryType;
        private final long time;
        private final int limit;

        @Override
        public final void subscribe(SingleEmitter<List<ChatRoomMember>> emitter) throws Exception {
            // The room id is turned into a String for the service call. The callback is attached
            // to the call the service returns.
            NIMChatRoomSDK.getChatRoomService()
                    .fetchRoomMembers(String.valueOf(roomInfo.getRoomId()), queryType, time, limit)
                    .setCallback(new MemberFetchCallback(emitter));
        }

        public MemberFetchOnSubscribe(RoomInfo roomInfo, MemberQueryType queryType, long time, int limit) {
            this.roomInfo = roomInfo;
            this.queryType = queryType;
            this.time = time;
            this.limit = limit;
        }
    }

    /**
     * Type, time and limit go straight to the SDK fetch. The room is read when this method is
     * called, not when the Single is subscribed. So with no room this returns an already failed
     * Single with error "50012" instead of throwing.
     */
    public final Single<List<ChatRoomMember>> fetchMembers(MemberQueryType type, long time, int limit) {
        RoomInfo roomInfo = RoomManager.INSTANCE.getRoomInfo();
        if (roomInfo == null) {
            return Single.error(new ErrorThrowable("50012"));
        }
        // Built directly rather than through Single.create, so RxJava's assembly hook is not
        // applied to it.
        Single<List<ChatRoomMember>> single = new SingleCreate<>(new MemberFetchOnSubscribe(roomInfo, type, time, limit));
        // subscribeOn makes the SDK request start on an io thread. unsubscribeOn runs disposal
        // there too.
        return single.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());

    }

    /**
     * Merges both lists and returns them grouped: the owner first (when online and not already
     * first on mic), then on-mic members, admins, normal members, guests, and last the muted or
     * blacklisted ones. Either list may be null or empty, and the result may be empty. As side
     * effects it reads RoomManager.micQueueMap and may write RoomManager.currentMember.
     */
    @NonNull
    public final List<MemberItem> sortAndGroupMembers(List<ChatRoomMember> onlineList, List<ChatRoomMember> offlineList) {
        // Start time for the elapsed-time log written before returning.
        long time = System.currentTimeMillis();
        // Duplicates are removed by MemberItem's equals and hashCode. Online items go in first and
        // HashSet.addAll never replaces an element already present, so an equal offline item is
        // dropped.
        Set<MemberItem> memberSet = new HashSet<>();

        if (!CollectionUtils.isEmpty(onlineList)) {
            List<MemberItem> onlineMemberList = new ArrayList<>(onlineList.size());
            for (ChatRoomMember member : onlineList) {
                onlineMemberList.add(new MemberItem(member));
            }
            memberSet.addAll(onlineMemberList);
        }

        if (!CollectionUtils.isEmpty(offlineList)) {
            List<MemberItem> offlineMemberList = new ArrayList<>(offlineList.size());
            for (ChatRoomMember member : offlineList) {
                offlineMemberList.add(new MemberItem(member));
            }
            memberSet.addAll(offlineMemberList);
        }

        // HashSet order is arbitrary. Sorting by MemberItem's natural order gives a fixed order,
        // and each group below keeps it.
        List<MemberItem> members = new ArrayList<>(memberSet);
        Collections.sort(members);

        List<MemberItem> result = new ArrayList<>();
        List<MemberItem> restrictedMembers = new ArrayList<>(); // 禁言/拉黑
        List<MemberItem> managers = new ArrayList<>(); // 管理员
        List<MemberItem> commonMembers = new ArrayList<>(); // 普通用户
        List<MemberItem> queueMembers = new ArrayList<>(); // 麦序用户
        List<MemberItem> guestMembers = new ArrayList<>(); // 游客

        // Read once; every member is checked against all slots 0 to size-1 of the mic queue map.
        int micQueueSize = RoomManager.INSTANCE.getMicQueueMap().size();

        ChatRoomMember member;
        String account;
        MemberType memberType;
        boolean isOwnerOnline = false;

        for (MemberItem item : members) {
            member = item.member;
            // Items without a ChatRoomMember are left out of every group.
            if (member == null) {
                continue;
            }

            account = member.getAccount();
            memberType = member.getMemberType();
            boolean isMicMember = false;
            // 麦序列表
            for (int i = 0; i < micQueueSize; i++) {
                RoomQueueInfo queueMember = RoomManager.INSTANCE.getMicQueueMap().valueAt(i);
                if (queueMember.getChatRoomMember() != null &&
                        Objects.equals(queueMember.getChatRoomMember().getAccount(), account)) {

                    item.isOnMic = true;
                    if (memberType == MemberType.CREATOR) {
                        item.isRoomOwner = true;
                        // The creator on mic goes to index 0, so it leads the mic group whatever
                        // the sort put first. Being on mic also counts as online.
                        queueMembers.add(0, item); // 房主第一个
                        isOwnerOnline = true;
                    } else if (memberType == MemberType.ADMIN) {
                        item.isManager = true;
                        queueMembers.add(item);
                    } else {
                        queueMembers.add(item);
                    }
                    isMicMember = true;
                }
            }
            // On-mic members skip role grouping, so each lands in just one group.
            if (isMicMember) {
                continue;
            }

            // ADMIN and CREATOR are tested before mute and blacklist, so a muted admin still lands
            // in managers. A type other than these four that is not restricted joins no group.
            if (memberType == MemberType.ADMIN) {
                item.isManager = true;
                managers.add(item);
            } else if (memberType == MemberType.CREATOR) {
                // An off-mic creator joins no group here. It is only stored as RoomManager's
                // current member, and it is added back at the front below if online.
                isOwnerOnline = member.isOnline();  // 房主的状态
                RoomManager.INSTANCE.setCurrentMember(member);
            } else if (member.isInBlackList() || member.isMuted()) {
                // 拉黑/禁言的用户
                restrictedMembers.add(item);
            } else if (memberType == MemberType.NORMAL) {
                commonMembers.add(item);
            } else if (memberType == MemberType.GUEST) {
                guestMembers.add(item);
            }
        }

        // 房主不在麦上时，插到列表最前面

        if (isOwnerOnline && RoomManager.INSTANCE.getCurrentMember() != null) {
            // The owner is put at the front unless the mic group already starts with the owner.
            // For example, owner online and off mic with mic group [A] gives [owner, A, ...]. With
            // the owner on mic, queueMembers starts with the owner and neither branch runs.
            if (!CollectionUtils.isEmpty(queueMembers) &&
                    !RoomManager.INSTANCE.isRoomOwner(queueMembers.get(0).member.getAccount())) {
                // A new item is built from the stored current member instead of reusing a sorted
                // item.
                MemberItem item = new MemberItem(RoomManager.INSTANCE.getCurrentMember(),
                        false, false, true, 4, 4);
                result.add(0, item);
            } else if (CollectionUtils.isEmpty(queueMembers)) {
                MemberItem item = new MemberItem(RoomManager.INSTANCE.getCurrentMember(),
                        false, false, true, 4, 4);
                result.add(0, item);
            }
        }

        // 麦上用户
        if (!CollectionUtils.isEmpty(queueMembers)) {
            // Groups are appended in fixed order: mic, managers, normal, guests, then restricted.
            result.addAll(queueMembers);
        }
        if (!CollectionUtils.isEmpty(managers)) {
            result.addAll(managers);
        }
        if (!CollectionUtils.isEmpty(commonMembers)) {
            result.addAll(commonMembers);
        }
        if (!CollectionUtils.isEmpty(guestMembers)) {
            result.addAll(guestMembers);
        }
        if (!CollectionUtils.isEmpty(restrictedMembers)) {
            result.addAll(restrictedMembers);
        }

        // Logs the milliseconds spent since the start time above.
        LogUtil2.log("HomePartyUserListModel", "循环处理在线顺序列表耗时：" + (System.currentTimeMillis() - time));

        return result;
    }

}
