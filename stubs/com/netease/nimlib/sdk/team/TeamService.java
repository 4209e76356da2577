// Stand-in for the NetEase IM SDK's TeamService: a team and its members (see NimServer).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class TeamService {
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        return NimServer.teamMembers(teamId);
    }

    public Team queryTeamBlock(String teamId) {
        return NimServer.team(teamId);
    }
}
