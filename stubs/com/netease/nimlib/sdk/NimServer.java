// Stand-in for the NetEase IM cloud behind the SDK: accounts and login status, P2P messages and recent sessions,
// friends and blacklists, teams (members, name, messages), chat rooms (members with roles and marks, queue entries,
// history), all in memory.
// Every operation names the account doing it, so the SDK stand-in acts as the logged-in account of this app and
// the start or a test can act as another account (or, with a null actor, as the app's server).
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds all state in static collections guarded by the class lock, and every public operation is
 * synchronized on it. Results come back as Call objects that post their delivery to the main
 * looper, so a callback runs after the calling method returns; a callback set after delivery is
 * posted again, and an aborted Call drops it. Events reach the observers registered under each
 * event key, with each call posted to the main looper over a snapshot of the list. Room changes go
 * through notifyRoom, which stores a notification in the room's history and hands a copy to this
 * app only while the local account is online in that room. Messages given to the app are copies,
 * and their custom attachments are rebuilt from stored JSON by the registered parser, or left null
 * when no parser is set. reset also clears the login state, observers, parser and filter on top of
 * what clearData clears, and the registered accounts and names survive both.
 */
public final class NimServer {
    public static final String LOGIN_STATUS = "login.status";
    public static final String RECEIVE_MESSAGE = "msg.receive";
    public static final String FRIEND_CHANGED = "friend.changed";
    public static final String ROOM_RECEIVE_MESSAGE = "room.receive";
    public static final String ROOM_KICK_OUT = "room.kickOut";
    public static final String ROOM_ONLINE_STATUS = "room.status";

    private static final int NOT_LOGGED_IN = 1000;
    private static final int LOGIN_REFUSED = 302;
    private static final int NO_PERMISSION = 403;
    private static final int NOT_FOUND = 404;
    private static final int IN_BLACK_LIST = 7101;
    private static final int NOT_IN_ROOM = 13002;
    private static final int ROOM_BLACK_LIST = 13003;
    private static final int MUTED = 13004;

    /** The accounts the app's server registered, with their tokens. */
    private static final Map<String, String> accounts = new HashMap<>();
    /** The accounts' names (their nicks on the app's server). */
    private static final Map<String, String> names = new HashMap<>();
    private static String local;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static final Set<String> online = new HashSet<>();
    private static final List<IMMessage> messages = new ArrayList<>();
    private static final Map<String, String> attachments = new HashMap<>();
    private static final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    private static final Map<String, Set<String>> friends = new HashMap<>();
    private static final Map<String, Set<String>> blackLists = new HashMap<>();
    private static final Map<String, Room> rooms = new HashMap<>();
    private static final Map<String, List<String>> teams = new HashMap<>();
    private static final Map<String, String> teamNames = new HashMap<>();
    private static int teamCount;
    private static final Map<String, Integer> enterErrors = new HashMap<>();
    private static final Map<String, List<Observer<?>>> observers = new HashMap<>();
    /** The app's server, told of each entry into a chat room (room id, account), as the IM cloud calls it back. */
    private static java.util.function.BiConsumer<String, String> enterListener;
    private static MsgAttachmentParser parser;
    /** The account whose chat this app has open: its messages arrive read. */
    private static String chatting;
    private static IMMessageFilter filter;

    private static final class Room {
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final Map<String, String> queue = new LinkedHashMap<>();
        final Map<String, String> transientKeys = new HashMap<>();
        final Map<String, Long> mutedUntil = new HashMap<>();
        final List<ChatRoomMessage> history = new ArrayList<>();
    }

    private NimServer() {
    }

    // ---- accounts

    public static synchronized String currentAccount() {
        return local;
    }

    public static synchronized StatusCode status() {
        return status;
    }

    /** The app's server registers account with its token (again after a reset of the server's data). */
    public static synchronized void addAccount(String account, String token) {
        accounts.put(account, token);
    }

    /** The app's server registers account with its token and name. */
    public static synchronized void addAccount(String account, String token, String name) {
        addAccount(account, token);
        names.put(account, name);
    }

    /** account's name, or the account itself when it has none. */
    public static synchronized String name(String account) {
        String name = names.get(account);
        return isEmpty(name) ? account : name;
    }

    /** Logs this app in as info's account; a registered account with its token succeeds. */
    public static synchronized AbortableFuture<LoginInfo> loginLocal(LoginInfo info) {
        if (info == null || !knows(info.getAccount(), info.getToken())) {
            return fail(LOGIN_REFUSED);
        }
        if (local != null && !local.equals(info.getAccount())) {
            logoutLocal();
        }
        local = info.getAccount();
        chatting = null;
        online.add(local);
        setStatus(StatusCode.LOGINING);
        setStatus(StatusCode.LOGINED);
        return ok(info);
    }

    public static synchronized void logoutLocal() {
        if (local == null) {
            return;
        }
        String account = local;
        leaveRooms(account);
        online.remove(account);
        local = null;
        setStatus(StatusCode.UNLOGIN);
    }

    /** Logs another account in; logging in the account this app uses kicks the app out, as a second device would. */
    public static synchronized boolean login(String account, String token) {
        if (!knows(account, token)) {
            return false;
        }
        if (account.equals(local)) {
            leaveRooms(local);
            local = null;
            setStatus(StatusCode.KICKOUT);
        }
        online.add(account);
        return true;
    }

    private static boolean knows(String account, String token) {
        return !isEmpty(account) && !isEmpty(token) && token.equals(accounts.get(account));
    }

    public static synchronized void logout(String account) {
        if (account.equals(local)) {
            logoutLocal();
            return;
        }
        leaveRooms(account);
        online.remove(account);
    }

    private static void setStatus(StatusCode code) {
        status = code;
        notify(LOGIN_STATUS, code);
    }

    // ---- observers and registrations of this app

    public static synchronized void observe(String event, Observer<?> observer, boolean register) {
        List<Observer<?>> list = observers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(event, list);
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    public static synchronized void setAttachmentParser(MsgAttachmentParser attachmentParser) {
        parser = attachmentParser;
    }

    public static synchronized void setMessageFilter(IMMessageFilter messageFilter) {
        filter = messageFilter;
    }

    @SuppressWarnings("unchecked")
    private static void notify(String event, Object data) {
        List<Observer<?>> list = observers.get(event);
        if (list == null) {
            return;
        }
        for (Observer<?> observer : new ArrayList<>(list)) {
            post(() -> ((Observer<Object>) observer).onEvent(data));
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ---- messages

    /** Sends a P2P message (session id = the receiver) or a ChatRoomMessage (session id = the room) as actor. */
    public static synchronized InvocationFuture<Void> sendMessage(String actor, IMMessage message) {
        if (message instanceof ChatRoomMessage) {
            return sendRoomMessage(actor, (ChatRoomMessage) message);
        }
        NIMMessage msg = (NIMMessage) message;
        String to = msg.getSessionId();
        if (actor == null || !online.contains(actor)) {
            msg.setStatus(MsgStatusEnum.fail);
            return fail(NOT_LOGGED_IN);
        }
        if (msg.getSessionType() == SessionTypeEnum.Team) {
            return sendTeamMessage(actor, msg);
        }
        if (blackList(to).contains(actor)) {
            msg.setStatus(MsgStatusEnum.fail);
            return fail(IN_BLACK_LIST);
        }
        stamp(msg, actor);
        messages.add(msg);
        Map<String, RecentContact> senderRecents = recents(actor);
        senderRecents.put(to, new RecentContact(to, SessionTypeEnum.P2P, msg, 0));
        Map<String, RecentContact> receiverRecents = recents(to);
        RecentContact old = receiverRecents.get(actor);
        int unread = old == null ? 0 : old.getUnreadCount();
        receiverRecents.put(actor, new RecentContact(actor, SessionTypeEnum.P2P, msg,
                to.equals(local) && actor.equals(chatting) ? 0 : unread + 1));
        if (to.equals(local) && !to.equals(actor)) {
            IMMessage received = copy(msg, actor);
            if (filter == null || !filter.shouldIgnore(received)) {
                notify(RECEIVE_MESSAGE, Collections.singletonList(received));
            }
        }
        return ok(null);
    }

    /** A team message reaches the recent list of every member, and this app if it is one of them but not the sender. */
    private static InvocationFuture<Void> sendTeamMessage(String actor, NIMMessage msg) {
        String teamId = msg.getSessionId();
        List<String> members = teams.get(teamId);
        if (members == null || !members.contains(actor)) {
            msg.setStatus(MsgStatusEnum.fail);
            return fail(NO_PERMISSION);
        }
        stamp(msg, actor);
        messages.add(msg);
        for (String member : members) {
            RecentContact old = recents(member).get(teamId);
            int unread = member.equals(actor) || member.equals(local) && teamId.equals(chatting) ? 0
                    : (old == null ? 0 : old.getUnreadCount()) + 1;
            recents(member).put(teamId, new RecentContact(teamId, SessionTypeEnum.Team, msg, unread));
        }
        if (members.contains(local) && !actor.equals(local)) {
            IMMessage received = copy(msg, teamId);
            if (filter == null || !filter.shouldIgnore(received)) {
                notify(RECEIVE_MESSAGE, Collections.singletonList(received));
            }
        }
        return ok(null);
    }

    /** The stored messages of a session (P2P: with the account; team: the team id) containing keyword. */
    public static synchronized List<IMMessage> searchMessages(String owner, String sessionId, String keyword) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage msg : messages) {
            boolean inSession = msg.getSessionType() == SessionTypeEnum.P2P
                    ? Objects.equals(owner, msg.getFromAccount()) && sessionId.equals(msg.getSessionId())
                    || sessionId.equals(msg.getFromAccount()) && Objects.equals(owner, msg.getSessionId())
                    : sessionId.equals(msg.getSessionId());
            if (inSession && msg.getContent() != null && msg.getContent().contains(keyword)) {
                found.add(msg);
            }
        }
        return found;
    }

    /** The P2P messages between owner and contact, oldest first. */
    public static synchronized List<IMMessage> history(String owner, String contact) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage msg : messages) {
            if (msg.getSessionType() == SessionTypeEnum.P2P && (Objects.equals(owner, msg.getFromAccount())
                    && contact.equals(msg.getSessionId()) || contact.equals(msg.getFromAccount())
                    && Objects.equals(owner, msg.getSessionId()))) {
                found.add(owner.equals(msg.getFromAccount()) ? msg : copy(msg, contact));
            }
        }
        return found;
    }

    /** Deletes the P2P messages between owner and contact. */
    public static synchronized void clearHistory(String owner, String contact) {
        Iterator<IMMessage> it = messages.iterator();
        while (it.hasNext()) {
            IMMessage msg = it.next();
            if (Objects.equals(owner, msg.getFromAccount()) && contact.equals(msg.getSessionId())
                    || contact.equals(msg.getFromAccount()) && Objects.equals(owner, msg.getSessionId())) {
                it.remove();
            }
        }
    }

    /** The recent sessions of owner, newest first. */
    public static synchronized List<RecentContact> recentContacts(String owner) {
        List<RecentContact> list = new ArrayList<>(recents(owner).values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    /** Takes contact's session out of owner's recent list (its messages stay). */
    public static synchronized void deleteRecent(String owner, String contact) {
        recents(owner).remove(contact);
    }

    /** This app opens the chat with account (null when it leaves it), which marks that session read. */
    public static synchronized void setChatting(String account) {
        chatting = account;
        if (account != null && local != null) {
            clearUnread(local, account);
        }
    }

    /** Marks owner's session with contact as read. */
    public static synchronized void clearUnread(String owner, String contact) {
        RecentContact old = recents(owner).get(contact);
        if (old != null && old.getUnreadCount() > 0) {
            recents(owner).put(contact, new RecentContact(old, 0));
        }
    }

    private static Map<String, RecentContact> recents(String owner) {
        Map<String, RecentContact> map = recents.get(owner);
        if (map == null) {
            map = new HashMap<>();
            recents.put(owner, map);
        }
        return map;
    }

    private static void stamp(NIMMessage msg, String actor) {
        msg.setFromAccount(actor);
        msg.setTime(System.currentTimeMillis());
        msg.setStatus(MsgStatusEnum.success);
        MsgAttachment attachment = msg.getAttachment();
        if (msg.getMsgType() == MsgTypeEnum.custom && attachment != null) {
            attachments.put(msg.getUuid(), attachment.toJson(false));
        }
    }

    private static IMMessage copy(IMMessage msg, String sessionId) {
        NIMMessage copy;
        if (msg instanceof ChatRoomMessage) {
            ChatRoomMessage roomCopy = new ChatRoomMessage(msg.getUuid(), sessionId, msg.getMsgType());
            roomCopy.setChatRoomMessageExtension(((ChatRoomMessage) msg).getChatRoomMessageExtension());
            copy = roomCopy;
        } else {
            copy = new NIMMessage(msg.getUuid(), sessionId, msg.getSessionType(), msg.getMsgType());
        }
        copy.setFromAccount(msg.getFromAccount());
        copy.setTime(msg.getTime());
        copy.setStatus(MsgStatusEnum.success);
        copy.setSubtype(msg.getSubtype());
        copy.setContent(msg.getContent());
        copy.setRemoteExtension(msg.getRemoteExtension());
        if (msg.getMsgType() == MsgTypeEnum.custom) {
            String json = attachments.get(msg.getUuid());
            copy.setAttachment(json == null || parser == null ? null : parser.parse(json));
        } else {
            copy.setAttachment(msg.getAttachment());
        }
        return copy;
    }

    // ---- friends and blacklist

    public static synchronized List<String> friends(String owner) {
        return new ArrayList<>(friendSet(owner));
    }

    /** Makes a and b friends of each other, as the app's server would. */
    public static synchronized void addFriend(String a, String b) {
        friendSet(a).add(b);
        friendSet(b).add(a);
        if (a.equals(local) || b.equals(local)) {
            String other = a.equals(local) ? b : a;
            notify(FRIEND_CHANGED, new FriendChangedNotify(Collections.singletonList(other), new ArrayList<>()));
        }
    }

    /** a and b are no longer friends, as the app's server would tell. */
    public static synchronized void removeFriend(String a, String b) {
        boolean were = friendSet(a).remove(b);
        friendSet(b).remove(a);
        if (were && (a.equals(local) || b.equals(local))) {
            String other = a.equals(local) ? b : a;
            notify(FRIEND_CHANGED, new FriendChangedNotify(new ArrayList<>(), Collections.singletonList(other)));
        }
    }

    public static synchronized boolean isInBlackList(String owner, String account) {
        return blackList(owner).contains(account);
    }

    public static synchronized InvocationFuture<Void> setBlackList(String owner, String account, boolean add) {
        if (owner == null || !online.contains(owner)) {
            return fail(NOT_LOGGED_IN);
        }
        if (add) {
            blackList(owner).add(account);
        } else {
            blackList(owner).remove(account);
        }
        return ok(null);
    }

    private static Set<String> friendSet(String owner) {
        Set<String> set = friends.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(owner, set);
        }
        return set;
    }

    private static Set<String> blackList(String owner) {
        Set<String> set = blackLists.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            blackLists.put(owner, set);
        }
        return set;
    }

    // ---- teams

    /** The app's server makes a team of the accounts (the first is its owner). */
    public static synchronized void createTeam(String teamId, String... members) {
        teams.put(teamId, new ArrayList<>(Arrays.asList(members)));
    }

    /** owner makes a team of itself and members, named after their names; null when owner is not logged in. */
    public static synchronized Team createTeam(String owner, List<String> members) {
        if (owner == null || !online.contains(owner)) {
            return null;
        }
        Set<String> accounts = new LinkedHashSet<>();
        accounts.add(owner);
        accounts.addAll(members);
        StringBuilder name = new StringBuilder();
        for (String account : accounts) {
            name.append(name.length() == 0 ? "" : "、").append(name(account));
        }
        String teamId = String.valueOf(20000 + ++teamCount);
        teams.put(teamId, new ArrayList<>(accounts));
        teamNames.put(teamId, name.toString());
        return team(teamId);
    }

    /** The team teamId, or null. */
    public static synchronized Team team(String teamId) {
        if (!teams.containsKey(teamId)) {
            return null;
        }
        String name = teamNames.get(teamId);
        return new StoredTeam(teamId, name == null ? teamId : name);
    }

    private static final class StoredTeam implements Team {
        private final String id;
        private final String name;

        StoredTeam(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    public static synchronized InvocationFuture<List<TeamMember>> teamMembers(String teamId) {
        List<String> accounts = teams.get(teamId);
        if (accounts == null) {
            return fail(NOT_FOUND);
        }
        List<TeamMember> members = new ArrayList<>();
        for (String account : accounts) {
            members.add(new TeamMember(teamId, account));
        }
        return ok(members);
    }

    // ---- chat rooms

    public static synchronized AbortableFuture<EnterChatRoomResultData> enterRoom(
            String actor, String roomId, String nick, String avatar, Map<String, Object> extension) {
        if (actor == null || !online.contains(actor)) {
            return enterFailed(actor, roomId, NOT_LOGGED_IN);
        }
        Room room = room(roomId);
        ChatRoomMember member = room.members.get(actor);
        if (member != null && member.isInBlackList()) {
            return enterFailed(actor, roomId, ROOM_BLACK_LIST);
        }
        if (member == null) {
            member = new ChatRoomMember();
            member.setRoomId(roomId);
            member.setAccount(actor);
            room.members.put(actor, member);
        }
        if (nick != null) {
            member.setNick(nick);
        }
        if (avatar != null) {
            member.setAvatar(avatar);
        }
        if (extension != null) {
            member.setExtension(extension);
        }
        member.setOnline(true);
        member.setEnterTime(System.currentTimeMillis());
        AbortableFuture<EnterChatRoomResultData> result = ok(new EnterChatRoomResultData(roomId, copy(member), 200));
        if (actor.equals(local)) {
            enterErrors.remove(roomId);
            notify(ROOM_ONLINE_STATUS, new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
        }
        notifyRoom(roomId, actor, new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberIn,
                Collections.singletonList(actor), Collections.singletonList(member.getNick()), null));
        if (enterListener != null) {
            enterListener.accept(roomId, actor);
        }
        return result;
    }

    public static synchronized void setEnterListener(java.util.function.BiConsumer<String, String> listener) {
        enterListener = listener;
    }

    private static AbortableFuture<EnterChatRoomResultData> enterFailed(String actor, String roomId, int code) {
        if (actor != null && actor.equals(local)) {
            enterErrors.put(roomId, code);
        }
        return fail(code);
    }

    public static synchronized int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    /** The link of this app to roomId changes, as a network drop and its recovery would (for tests). */
    public static synchronized void setRoomLinkStatus(String roomId, StatusCode code) {
        notify(ROOM_ONLINE_STATUS, new ChatRoomStatusChangeData(roomId, code));
    }

    public static synchronized void exitRoom(String actor, String roomId) {
        Room room = rooms.get(roomId);
        ChatRoomMember member = room == null ? null : room.members.get(actor);
        if (member == null || !member.isOnline()) {
            return;
        }
        leave(room, member);
        notifyRoom(roomId, actor, new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberExit,
                Collections.singletonList(actor), Collections.singletonList(member.getNick()), null));
    }

    private static void leaveRooms(String account) {
        for (String roomId : new ArrayList<>(rooms.keySet())) {
            exitRoom(account, roomId);
        }
    }

    private static void leave(Room room, ChatRoomMember member) {
        member.setOnline(false);
        for (Map.Entry<String, String> entry : new ArrayList<>(room.transientKeys.entrySet())) {
            if (entry.getValue().equals(member.getAccount())) {
                room.queue.remove(entry.getKey());
                room.transientKeys.remove(entry.getKey());
            }
        }
    }

    /** The app's server changes roomId's information; extension tells what changed (delivered as ChatRoomInfoUpdated). */
    public static synchronized void updateRoomInfo(String roomId, Map<String, Object> extension) {
        room(roomId);
        notifyRoom(roomId, null, new ChatRoomNotificationAttachment(NotificationType.ChatRoomInfoUpdated,
                new ArrayList<>(), new ArrayList<>(), extension));
    }

    /** roomId's queue entries (the mic seats) now, by key. */
    public static synchronized Map<String, String> queue(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new LinkedHashMap<>() : new LinkedHashMap<>(room.queue);
    }

    /** Whether account is in roomId now. */
    public static synchronized boolean isInRoom(String roomId, String account) {
        return inRoom(rooms.get(roomId), account);
    }

    /** The app's server closes roomId: its members, queue entries and history go. */
    public static synchronized void closeRoom(String roomId) {
        rooms.remove(roomId);
    }

    /** The app's server gives account a role in roomId (creating the room and the member record as needed). */
    public static synchronized void setMemberRole(String roomId, String account, MemberType type) {
        Room room = room(roomId);
        ChatRoomMember member = member(room, roomId, account);
        MemberType old = member.getMemberType();
        member.setMemberType(type);
        member.setUpdateTime(System.currentTimeMillis());
        if (type == MemberType.ADMIN && old != MemberType.ADMIN) {
            notifyRoom(roomId, null, target(NotificationType.ChatRoomManagerAdd, member, null));
        } else if (old == MemberType.ADMIN && type != MemberType.ADMIN) {
            notifyRoom(roomId, null, target(NotificationType.ChatRoomManagerRemove, member, null));
        }
    }

    public static synchronized InvocationFuture<Void> kickMember(
            String actor, String roomId, String account, Map<String, Object> extension) {
        Room room = rooms.get(roomId);
        if (actor != null && !inRoom(room, actor)) {
            return fail(NOT_IN_ROOM);
        }
        ChatRoomMember target = room == null ? null : room.members.get(account);
        if (target == null || !target.isOnline()) {
            return fail(NOT_FOUND);
        }
        if (!canManage(room, actor, target)) {
            return fail(NO_PERMISSION);
        }
        removeFromRoom(room, roomId, target, extension);
        notifyRoom(roomId, actor, target(NotificationType.ChatRoomMemberKicked, target, extension));
        return ok(null);
    }

    public static synchronized InvocationFuture<ChatRoomMember> markBlackList(
            String actor, boolean add, String roomId, String account) {
        Room room = room(roomId);
        if (actor != null && !inRoom(room, actor)) {
            return fail(NOT_IN_ROOM);
        }
        ChatRoomMember target = member(room, roomId, account);
        if (!canManage(room, actor, target)) {
            return fail(NO_PERMISSION);
        }
        target.setInBlackList(add);
        if (add && target.isOnline()) {
            removeFromRoom(room, roomId, target, null);
        }
        notifyRoom(roomId, actor, target(add ? NotificationType.ChatRoomMemberBlackAdd
                : NotificationType.ChatRoomMemberBlackRemove, target, null));
        return ok(copy(target));
    }

    /** Mutes account in roomId for the given seconds (0 lifts it); a muted member's room messages fail with 13004. */
    public static synchronized InvocationFuture<Void> tempMute(
            String actor, String roomId, String account, long seconds) {
        Room room = room(roomId);
        if (actor != null && !inRoom(room, actor)) {
            return fail(NOT_IN_ROOM);
        }
        ChatRoomMember target = member(room, roomId, account);
        if (!canManage(room, actor, target)) {
            return fail(NO_PERMISSION);
        }
        target.setTempMuted(seconds > 0);
        target.setTempMuteDuration(seconds);
        if (seconds > 0) {
            room.mutedUntil.put(account, System.currentTimeMillis() + seconds * 1000);
        } else {
            room.mutedUntil.remove(account);
        }
        notifyRoom(roomId, actor, target(seconds > 0 ? NotificationType.ChatRoomMemberTempMuteAdd
                : NotificationType.ChatRoomMemberTempMuteRemove, target, null));
        return ok(null);
    }

    private static void removeFromRoom(Room room, String roomId, ChatRoomMember target, Map<String, Object> extension) {
        leave(room, target);
        if (target.getAccount().equals(local)) {
            notify(ROOM_KICK_OUT, new ChatRoomKickOutEvent(roomId, extension));
        }
    }

    private static boolean canManage(Room room, String actor, ChatRoomMember target) {
        if (actor == null) {
            return true;
        }
        MemberType own = room.members.get(actor).getMemberType();
        MemberType other = target.getMemberType();
        if (own == MemberType.CREATOR) {
            return other != MemberType.CREATOR;
        }
        return own == MemberType.ADMIN && other != MemberType.CREATOR && other != MemberType.ADMIN;
    }

    private static InvocationFuture<Void> sendRoomMessage(String actor, ChatRoomMessage msg) {
        String roomId = msg.getSessionId();
        Room room = rooms.get(roomId);
        if (!inRoom(room, actor)) {
            msg.setStatus(MsgStatusEnum.fail);
            return fail(NOT_IN_ROOM);
        }
        ChatRoomMember member = room.members.get(actor);
        Long mutedUntil = room.mutedUntil.get(actor);
        if (member.isMuted() || mutedUntil != null && mutedUntil > System.currentTimeMillis()) {
            msg.setStatus(MsgStatusEnum.fail);
            return fail(MUTED);
        }
        msg.setChatRoomMessageExtension(senderOf(member));
        stamp(msg, actor);
        room.history.add(msg);
        if (local != null && !local.equals(actor) && inRoom(room, local)) {
            notify(ROOM_RECEIVE_MESSAGE, Collections.singletonList(copy(msg, roomId)));
        }
        return ok(null);
    }

    /**
     * Sends a custom message into roomId as the app's server would (from no member): attachmentJson, in the form
     * the registered parser reads, reaches everyone in the room, this app included.
     */
    public static synchronized void sendServerRoomMessage(String roomId, String attachmentJson) {
        Room room = room(roomId);
        ChatRoomMessage msg = new ChatRoomMessage(java.util.UUID.randomUUID().toString(), roomId, MsgTypeEnum.custom);
        msg.setChatRoomMessageExtension(senderOf(null));
        stamp(msg, null);
        attachments.put(msg.getUuid(), attachmentJson);
        room.history.add(msg);
        if (inRoom(room, local)) {
            notify(ROOM_RECEIVE_MESSAGE, Collections.singletonList(copy(msg, roomId)));
        }
    }

    public static synchronized InvocationFuture<List<ChatRoomMessage>> pullRoomHistory(
            String roomId, long startTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types) {
        Room room = rooms.get(roomId);
        List<ChatRoomMessage> result = new ArrayList<>();
        if (room == null) {
            return ok(result);
        }
        List<MsgTypeEnum> wanted = types == null ? null : Arrays.asList(types);
        List<ChatRoomMessage> history = new ArrayList<>(room.history);
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            Collections.reverse(history);
        }
        for (ChatRoomMessage msg : history) {
            if (result.size() >= limit) {
                break;
            }
            boolean inRange = direction == QueryDirectionEnum.QUERY_OLD
                    ? startTime == 0 || msg.getTime() <= startTime : msg.getTime() > startTime;
            if (inRange && (wanted == null || wanted.contains(msg.getMsgType()))) {
                result.add((ChatRoomMessage) copy(msg, roomId));
            }
        }
        return ok(result);
    }

    public static synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(
            String roomId, MemberQueryType type, long time, int limit) {
        Room room = rooms.get(roomId);
        List<ChatRoomMember> matched = new ArrayList<>();
        if (room != null) {
            for (ChatRoomMember member : room.members.values()) {
                boolean guest = member.getMemberType() == MemberType.GUEST;
                boolean wanted = type == MemberQueryType.GUEST ? guest && member.isOnline()
                        : !guest && (type == MemberQueryType.NORMAL || member.isOnline());
                if (wanted && (time == 0 || sortTime(member) < time)) {
                    matched.add(member);
                }
            }
        }
        Collections.sort(matched, (a, b) -> Long.compare(sortTime(b), sortTime(a)));
        List<ChatRoomMember> result = new ArrayList<>();
        for (ChatRoomMember member : matched) {
            if (result.size() >= limit) {
                break;
            }
            result.add(copy(member));
        }
        return ok(result);
    }

    private static long sortTime(ChatRoomMember member) {
        return member.getMemberType() == MemberType.GUEST ? member.getEnterTime() : member.getUpdateTime();
    }

    public static synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(
            String roomId, List<String> accounts) {
        Room room = rooms.get(roomId);
        List<ChatRoomMember> result = new ArrayList<>();
        if (room != null && accounts != null) {
            for (String account : accounts) {
                ChatRoomMember member = room.members.get(account);
                if (member != null) {
                    result.add(copy(member));
                }
            }
        }
        return ok(result);
    }

    public static synchronized InvocationFuture<Void> updateMyRoomRole(
            String actor, String roomId, ChatRoomMemberUpdate update, boolean needNotify,
            Map<String, Object> notifyExtension) {
        Room room = rooms.get(roomId);
        if (!inRoom(room, actor)) {
            return fail(NOT_IN_ROOM);
        }
        ChatRoomMember member = room.members.get(actor);
        if (update.getExtension() != null) {
            member.setExtension(update.getExtension());
        }
        member.setUpdateTime(System.currentTimeMillis());
        if (needNotify) {
            notifyRoom(roomId, actor, target(NotificationType.ChatRoomMyRoomRoleUpdated, member, notifyExtension));
        }
        return ok(null);
    }

    /** Offers a queue entry (a mic seat); a transient entry goes when actor leaves the room. */
    public static synchronized InvocationFuture<Void> updateQueue(
            String actor, String roomId, String key, String value, boolean isTransient) {
        Room room = rooms.get(roomId);
        if (!inRoom(room, actor)) {
            return fail(NOT_IN_ROOM);
        }
        room.queue.put(key, value);
        if (isTransient) {
            room.transientKeys.put(key, actor);
        } else {
            room.transientKeys.remove(key);
        }
        notifyRoom(roomId, actor, new ChatRoomQueueChangeAttachment(ChatRoomQueueChangeType.OFFER, key, value,
                new ArrayList<>(), new ArrayList<>(), null));
        return ok(null);
    }

    /** Takes the entry under key (the first entry for a null key) out of the queue. */
    public static synchronized InvocationFuture<Entry<String, String>> pollQueue(
            String actor, String roomId, String key) {
        Room room = rooms.get(roomId);
        if (!inRoom(room, actor)) {
            return fail(NOT_IN_ROOM);
        }
        if (key == null && !room.queue.isEmpty()) {
            key = room.queue.keySet().iterator().next();
        }
        if (key == null || !room.queue.containsKey(key)) {
            return fail(NOT_FOUND);
        }
        String value = room.queue.remove(key);
        room.transientKeys.remove(key);
        notifyRoom(roomId, actor, new ChatRoomQueueChangeAttachment(ChatRoomQueueChangeType.POLL, key, value,
                new ArrayList<>(), new ArrayList<>(), null));
        return ok(new Entry<>(key, value));
    }

    public static synchronized InvocationFuture<List<Entry<String, String>>> fetchQueue(String actor, String roomId) {
        Room room = rooms.get(roomId);
        if (!inRoom(room, actor)) {
            return fail(NOT_IN_ROOM);
        }
        List<Entry<String, String>> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : room.queue.entrySet()) {
            result.add(new Entry<>(entry.getKey(), entry.getValue()));
        }
        return ok(result);
    }

    private static Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        return room;
    }

    private static ChatRoomMember member(Room room, String roomId, String account) {
        ChatRoomMember member = room.members.get(account);
        if (member == null) {
            member = new ChatRoomMember();
            member.setRoomId(roomId);
            member.setAccount(account);
            room.members.put(account, member);
        }
        return member;
    }

    private static boolean inRoom(Room room, String account) {
        ChatRoomMember member = room == null || account == null ? null : room.members.get(account);
        return member != null && member.isOnline();
    }

    private static ChatRoomNotificationAttachment target(NotificationType type, ChatRoomMember member,
                                                         Map<String, Object> extension) {
        return new ChatRoomNotificationAttachment(type, Collections.singletonList(member.getAccount()),
                Collections.singletonList(member.getNick()), extension);
    }

    /** Stores a notification in the room and delivers it to this app if it is in the room, sender included. */
    private static void notifyRoom(String roomId, String operator, ChatRoomNotificationAttachment attachment) {
        Room room = rooms.get(roomId);
        ChatRoomMessage msg = new ChatRoomMessage(null, roomId, MsgTypeEnum.notification);
        msg.setAttachment(attachment);
        msg.setChatRoomMessageExtension(senderOf(operator == null ? null : room.members.get(operator)));
        stamp(msg, operator);
        room.history.add(msg);
        if (inRoom(room, local)) {
            notify(ROOM_RECEIVE_MESSAGE, Collections.singletonList(copy(msg, roomId)));
        }
    }

    private static ChatRoomMessageExtension senderOf(ChatRoomMember member) {
        if (member == null) {
            return new ChatRoomMessageExtension(null, null, new HashMap<>());
        }
        Map<String, Object> extension = member.getExtension();
        return new ChatRoomMessageExtension(member.getNick(), member.getAvatar(),
                extension != null ? extension : new HashMap<>());
    }

    private static ChatRoomMember copy(ChatRoomMember member) {
        ChatRoomMember copy = new ChatRoomMember();
        copy.setRoomId(member.getRoomId());
        copy.setAccount(member.getAccount());
        copy.setMemberType(member.getMemberType());
        copy.setNick(member.getNick());
        copy.setAvatar(member.getAvatar());
        copy.setExtension(member.getExtension());
        copy.setOnline(member.isOnline());
        copy.setInBlackList(member.isInBlackList());
        copy.setMuted(member.isMuted());
        copy.setTempMuted(member.isTempMuted());
        copy.setTempMuteDuration(member.getTempMuteDuration());
        copy.setEnterTime(member.getEnterTime());
        copy.setUpdateTime(member.getUpdateTime());
        return copy;
    }

    // ---- results

    static final class Call<T> implements AbortableFuture<T> {
        final T data;
        final int code;
        private RequestCallback<T> callback;
        private boolean ready;
        private boolean aborted;

        Call(T data, int code) {
            this.data = data;
            this.code = code;
            post(this::deliver);
        }

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (ready) {
                post(this::deliver);
            }
        }

        @Override
        public synchronized boolean abort() {
            aborted = true;
            return true;
        }

        private void deliver() {
            RequestCallback<T> target;
            synchronized (this) {
                ready = true;
                target = aborted ? null : callback;
                callback = null;
            }
            if (target == null) {
                return;
            }
            if (code == 200) {
                target.onSuccess(data);
            } else {
                target.onFailed(code);
            }
        }
    }

    private static <T> Call<T> ok(T data) {
        return new Call<>(data, 200);
    }

    private static <T> Call<T> fail(int code) {
        return new Call<>(null, code);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Clears every account, message, room and registration (for tests). */
    /** Clears the messages, sessions, friends, blacklists and chat rooms, as the app's server reseeds its data. */
    public static synchronized void clearData() {
        messages.clear();
        attachments.clear();
        recents.clear();
        friends.clear();
        blackLists.clear();
        rooms.clear();
        teams.clear();
        teamNames.clear();
        teamCount = 0;
        enterErrors.clear();
    }

    public static synchronized void reset() {
        local = null;
        status = StatusCode.UNLOGIN;
        online.clear();
        clearData();
        observers.clear();
        parser = null;
        filter = null;
        chatting = null;
    }
}
