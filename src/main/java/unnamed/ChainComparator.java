package unnamed;

import java.util.Comparator;

public final class ChainComparator implements Comparator {
   public final ActionHandler[] selectors;

   public ChainComparator(ActionHandler[] selectors) {
      this.selectors = selectors;
   }

   // Compares by each selector in turn until one tells the values apart.
   @Override
   public final int compare(Object first, Object second) {
      for (ActionHandler selector : this.selectors) {
         int result = CheckUtils.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
         if (result != 0) {
            return result;
         }
      }

      return 0;
   }
}
