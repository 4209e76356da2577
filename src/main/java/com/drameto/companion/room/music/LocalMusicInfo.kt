/*
 * Holds one scanned audio file's MediaStore id, path and title; isInPlayerList stays false when
 * LocalMusicScanner creates a record.
 */
package com.drameto.companion.room.music

/**
 * A music file found on the device (kept in Realm); isInPlayerList marks the room play list.
 */
class LocalMusicInfo {
    var localId: Long = 0
    var localUri: String = ""
    var title: String? = null
    var isInPlayerList: Boolean = false
}
