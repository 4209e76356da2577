/*
 * Pairs one RoomMeInfo with a list of RoomRankingsInfo. The setter keeps the given list itself, so
 * later changes to it show through getRankings.
 */
package com.drameto.companion.room.rank.bean;

import java.io.Serializable;
import java.util.List;

public class RoomRankingsListInfo implements Serializable {

    private RoomMeInfo me;
    private List<RoomRankingsInfo> rankings;

    public RoomMeInfo getMe() {
        return me;
    }

    public List<RoomRankingsInfo> getRankings() {
        return rankings;
    }

    public void setMe(RoomMeInfo me) {
        this.me = me;
    }

    public void setRankings(List<RoomRankingsInfo> rankings) {
        this.rankings = rankings;
    }
}
