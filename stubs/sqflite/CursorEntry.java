// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a Flutter sqflite cursor entry).
package sqflite;

import android.database.Cursor;

public class CursorEntry {
    public final int cursorId;
    public final Cursor cursor;
    public final int pageSize;

    public CursorEntry(int cursorId, Cursor cursor, int pageSize) {
        this.cursorId = cursorId;
        this.cursor = cursor;
        this.pageSize = pageSize;
    }
}
