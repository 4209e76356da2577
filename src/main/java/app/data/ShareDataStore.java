/*
 * Lazily created, process-wide singleton over the "share_data" preferences file, opened in mode 0
 * (Context.MODE_PRIVATE), with its behaviour inherited from BasePrefs.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.drameto.companion.utils.BasePrefs;

public final class ShareDataStore extends BasePrefs {
   public static ShareDataStore instance;

   public ShareDataStore(SharedPreferences preferences) {
      super(preferences);
   }

   public static synchronized ShareDataStore getInstance(Context context) {
      // The lock on the class means a single instance is created; the Context of any later call is
      // ignored.
      if (instance == null) {
         ShareDataStore store = new ShareDataStore(context.getSharedPreferences("share_data", 0));
         instance = store;
      }

      return instance;
   }
}
