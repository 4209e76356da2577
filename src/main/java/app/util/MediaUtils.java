/*
 * Only the file and content schemes are handled. A null uri, any other scheme, an empty query or a
 * null DATA value all give null.
 */
package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File path of a media uri: the path of a file uri, or the MediaStore data column of a content uri.
 */
public final class MediaUtils {
    public static String getPath(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // try-with-resources closes the cursor on every path and accepts a null cursor.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // Column 0 is DATA, the only column in the projection.
            return cursor.getString(0);
        }
    }
}
