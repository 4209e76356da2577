// Stand-in for the NetEase IM UIKit's IMTeamMessageReceiptInfo: a group message read receipt.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.team.model.TeamMessageReceipt;

public class IMTeamMessageReceiptInfo {
    private final TeamMessageReceipt teamMessageReceipt;

    public IMTeamMessageReceiptInfo(TeamMessageReceipt teamMessageReceipt) {
        this.teamMessageReceipt = teamMessageReceipt;
    }

    public TeamMessageReceipt getTeamMessageReceipt() {
        return teamMessageReceipt;
    }
}
