/*
 * Mutable int holder whose toString shows the value and the identity hash in base 16. For example,
 * element 5 with hash 255 prints IntRef(element = 5)@ff.
 */
package unnamed;

public final class IntRef {
   public int element = 0;

   @Override
   public final String toString() {
      int element = this.element;
      int hashCode = this.hashCode();
      kotlin.text.CharsKt.checkRadix(16);
      String hex = Integer.toString(hashCode, 16);
      return "IntRef(element = " + element + ")@" + hex;
   }
}
