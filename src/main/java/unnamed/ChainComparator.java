/*
 * Orders values lexicographically by a sequence of selector functions, comparing the keys each
 * selector extracts.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import java.util.Comparator;

public final class ChainComparator implements Comparator {
   public final Function1[] selectors;

   public ChainComparator(Function1[] selectors) {
      this.selectors = selectors;
   }

   // Compares by each selector in turn until one tells the values apart.
   @Override
   public final int compare(Object first, Object second) {
      for (Function1 selector : this.selectors) {
         // Keys must be Comparable or the cast fails; Kotlin's compareValues places a null key
         // before any non-null key.
         int result = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
         if (result != 0) {
            return result;
         }
      }

      return 0;
   }
}
