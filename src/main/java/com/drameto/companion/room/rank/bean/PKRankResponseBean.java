/*
 * Holds one rank response: a single PKRankingsInfo in me and a list in rankVoList. Both are public
 * and also have accessors, and either is null until set.
 */
package com.drameto.companion.room.rank.bean;

import java.io.Serializable;
import java.util.List;

public class PKRankResponseBean implements Serializable {

    public PKRankingsInfo me;
    public List<PKRankingsInfo> rankVoList;


    public PKRankingsInfo getMe() {
        return me;
    }

    public List<PKRankingsInfo> getRankVoList() {
        return rankVoList;
    }

    public void setMe(PKRankingsInfo me) {
        this.me = me;
    }

    public void setRankVoList(List<PKRankingsInfo> rankVoList) {
        this.rankVoList = rankVoList;
    }
}
