/*
 * Copies audio files from the device's media store into Realm, skipping ones already stored.
 * execute reads every stored localId first, then queries the external audio table for id, path and
 * title, and writes one LocalMusicInfo for each row whose id was not in that set. The Realm
 * instance is opened and closed within the call, including the early return when the query yields
 * no cursor.
 */
package com.drameto.companion.room.music

import android.content.Context
import android.provider.MediaStore
import io.realm.Realm

/**
 * Finds the audio files on the device and keeps each one not yet known as a LocalMusicInfo in
 * Realm.
 */
class LocalMusicScanner(private val context: Context, private val owner: Any?, private val callback: Any?) {
    fun execute(context: Context) {
        val realm = Realm.getDefaultInstance()
        // The known ids are read once before the scan, so rows added during this run are not in
        // the set.
        val known = realm.where(LocalMusicInfo::class.java).findAll().map { it.localId }.toSet()
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE),
            null, null, null
        ) ?: run {
            realm.close()
            return
        }
        cursor.use {
            while (it.moveToNext()) {
                // The column indexes 0, 1 and 2 follow the order of the projection array, so the
                // two must change together.
                val id = it.getLong(0)
                if (id in known) continue
                val info = LocalMusicInfo()
                info.localId = id
                // A row without a path is stored with an empty localUri rather than null.
                info.localUri = it.getString(1) ?: ""
                info.title = it.getString(2)
                // Each new file is committed in its own transaction, so files written before a
                // failure stay stored.
                realm.executeTransaction { r -> r.copyToRealm(info) }
            }
        }
        realm.close()
    }
}
