/*
 * Parses a serialized nine-patch chunk into x and y division arrays, a color array and a padding
 * rect. decode reads in the platform's native byte order. A leading byte of 0 yields null.
 * Otherwise three count bytes follow, then ints in a fixed order: skipped words, padding, one more
 * skipped word, and then the three arrays.
 */
package app.data;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NinePatchChunk {
   public int[] colors;
   public final Rect padding = new Rect();
   public int[] xDivs;
   public int[] yDivs;

   public static void checkDivCount(int count) {
      // Rejects a count of zero or an odd count, so 3 throws and 4 passes.
      if (count == 0 || (count & 1) != 0) {
         throw new RuntimeException(androidx.appcompat.widget.b_2.d("invalid nine-patch: ", count));
      }
   }

   public static NinePatchChunk decode(byte[] data) {
      ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
      if (buffer.get() == 0) {
         return null;
      } else {
         NinePatchChunk chunk = new NinePatchChunk();
         // Each count is one byte, read in the order x, y, colors; the two division counts are
         // only checked after all three arrays are allocated.
         chunk.xDivs = new int[buffer.get()];
         chunk.yDivs = new int[buffer.get()];
         chunk.colors = new int[buffer.get()];
         checkDivCount(chunk.xDivs.length);
         checkDivCount(chunk.yDivs.length);
         // two header words that are skipped
         buffer.getInt();
         buffer.getInt();
         chunk.padding.left = buffer.getInt();
         chunk.padding.right = buffer.getInt();
         chunk.padding.top = buffer.getInt();
         chunk.padding.bottom = buffer.getInt();
         // The word after the padding is also skipped, so the division values start right after
         // it.
         buffer.getInt();
         readInts(chunk.xDivs, buffer);
         readInts(chunk.yDivs, buffer);
         readInts(chunk.colors, buffer);
         return chunk;
      }
   }

   /**
    * Fills every slot of target in index order; a zero-length array reads nothing, and a short
    * buffer throws BufferUnderflowException.
    */
   public static void readInts(int[] target, ByteBuffer buffer) {
      int length = target.length;

      for(int i = 0; i < length; ++i) {
         target[i] = buffer.getInt();
      }
   }
}
