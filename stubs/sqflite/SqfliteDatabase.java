// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (a Flutter sqflite database).
package sqflite;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import operation.MethodCallOperation;

public class SqfliteDatabase {
    public final SparseArray<CursorEntry> cursors = new SparseArray<>();
    public int logLevel;

    public String threadLogPrefix() {
        return "[" + Thread.currentThread().getName() + "] ";
    }

    /**
     * This stub returns only the column names, while sqflite's version also reads up to pageSize
     * rows into a rows list.
     */
    public Map<String, Object> cursorToResults(Cursor cursor, int pageSize) {
        Map<String, Object> results = new HashMap<>();
        results.put("columns", cursor.getColumnNames());
        return results;
    }

    public void handleException(Exception e, MethodCallOperation operation) {
    }

    public void closeCursor(CursorEntry entry) {
        cursors.remove(entry.cursorId);
        entry.cursor.close();
    }
}
