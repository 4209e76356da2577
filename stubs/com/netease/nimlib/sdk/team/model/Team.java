// Stand-in for the NetEase IM SDK's Team: a group (passed around as an Intent extra): its id and name.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();
}
