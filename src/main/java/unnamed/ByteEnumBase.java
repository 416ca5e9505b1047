/*
 * Base that stores an int kind narrowed to a byte, so 128 is stored as -128.
 */
package unnamed;

public abstract class ByteEnumBase {
   public final byte kind;

   public ByteEnumBase(int kind) {
      this.kind = (byte)kind;
   }
}
