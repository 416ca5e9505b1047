/*
 * Shared byte-array helpers: a reusable empty array, a hash that folds a slice of bytes into a
 * seed, and a method that throws for an enum value with no number.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteArrayUtils {
   public static final byte[] EMPTY_BYTES = new byte[0];

   /**
    * Multiplies by 31 and adds each signed byte in bytes[offset, offset+length), and int overflow
    * wraps. For example, seed 1 with bytes {2, 3} gives (1*31+2)*31+3 = 1026.
    */
   public static int hashBytes(int hash, byte[] bytes, int offset, int length) {
      for(int index = offset; index < offset + length; ++index) {
         hash = hash * 31 + bytes[index];
      }

      return hash;
   }

   public static void throwUnknownEnumValue() {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
   }

   static {
      // The results are discarded; the shared empty array is passed through a wrap and a
      // zero-length bounds check once, when the class loads.
      ByteBuffer.wrap(EMPTY_BYTES);
      ArrayChecks.checkBounds(EMPTY_BYTES, 0, 0);
   }
}
