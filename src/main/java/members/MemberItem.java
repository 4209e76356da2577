/*
 * Wraps a chat room member with three role flags used to group the online list. Equality and hash
 * use only the account, so a set holds one item per account whatever the flags.
 */
package members;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Objects;

/**
 * One chat room member of the online member list, with the flags the list groups it by. Two items
 * are equal when their members have the same account; the natural order is by entry time, the
 * latest first.
 */
public class MemberItem implements Comparable<MemberItem> {
    public ChatRoomMember member;
    public boolean isOnMic;
    public boolean isManager;
    public boolean isRoomOwner;

    public MemberItem(ChatRoomMember member) {
        this.member = member;
    }

    /**
     * The two trailing ints are not used.
     */
    public MemberItem(ChatRoomMember member, boolean isOnMic, boolean isManager, boolean isRoomOwner,
            int unused1, int unused2) {
        this.member = member;
        this.isOnMic = isOnMic;
        this.isManager = isManager;
        this.isRoomOwner = isRoomOwner;
    }

    private String account() {
        // A null member gives a null account, and Objects.equals treats two null accounts as
        // equal.
        return member == null ? null : member.getAccount();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberItem)) {
            return false;
        }
        return Objects.equals(account(), ((MemberItem) o).account());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(account());
    }

    @Override
    public int compareTo(MemberItem other) {
        // A null member counts as entry time 0, so it sorts last.
        long mine = member == null ? 0 : member.getEnterTime();
        long theirs = other.member == null ? 0 : other.member.getEnterTime();
        // The arguments are reversed to put the newest first. With times 200 and 100, the item at
        // 100 gets a positive result, so it sorts after the item at 200.
        return Long.compare(theirs, mine);
    }
}
