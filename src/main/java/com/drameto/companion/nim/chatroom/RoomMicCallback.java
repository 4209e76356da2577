/*
 * Holds one shared instance whose public raw errorRemoveMap starts empty; no method here reads or
 * writes it.
 */
package com.drameto.companion.nim.chatroom;

import java.util.HashMap;
import java.util.HashSet;

public final class RoomMicCallback {
    public static final RoomMicCallback instance = new RoomMicCallback();
    public HashMap errorRemoveMap = new HashMap<>();

    public RoomMicCallback() {
        new HashSet<>();
    }
}
