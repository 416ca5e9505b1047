/*
 * Measures a layout node in one of four fixed ways, chosen by the kind byte that each shared
 * instance carries. Kind 0 measures every child with the incoming constraints and takes the
 * largest allowed size. Kind 1 measures no child and takes the smallest allowed size. Kind 2 takes
 * the largest size and places through the shared PASS_THROUGH handler. Any other kind takes the
 * largest size on bounded axes and zero on unbounded ones, and no branch reports alignment lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AggregateFunction implements MeasurePolicy2 {
   public static final AggregateFunction COLLECT;
   public static final AggregateFunction SHIFT;
   public static final AggregateFunction CONST;
   public static final PlacementHandler PASS_THROUGH;
   public static final AggregateFunction LAST_VALUE;
   public final byte kind;

   public AggregateFunction(final byte kind) {
      this.kind = kind;
   }

   @Override
   public final LayoutResult measure(final LayoutScope scope, final List measurables, final long constraints) {
      byte kind = this.kind;
      int height = 0;
      NoAlignmentLines lines = NoAlignmentLines.INSTANCE;
      switch (kind) {
         case 0:
            {
               // Sized to the child count so the list does not grow while it is filled.
               ArrayList placeables = new ArrayList<>(measurables.size());
               int size = measurables.size();

               for (int index = 0; index < size; ++index) {
                  placeables.add(((ChildMeasurable) measurables.get(index)).measureWith(constraints));
               }

               return scope.layout(ConstraintValues.maxWidth(constraints), ConstraintValues.maxHeight(constraints), lines, new PlaceablesBlock(placeables, (byte) 0));
            }
         case 1:
            return scope.layout(ConstraintValues.minWidth(constraints), ConstraintValues.minHeight(constraints), lines, new KindedLambda((byte) 14));
         case 2:
            return scope.layout(ConstraintValues.maxWidth(constraints), ConstraintValues.maxHeight(constraints), lines, PASS_THROUGH);
         default:
            // Example: a bounded width of 300 with an unbounded height gives a 300 by 0 layout,
            // because height stays 0.
            return scope.layout(
                    ConstraintValues.hasBoundedWidth(constraints) ? ConstraintValues.maxWidth(constraints) : 0,
                    ConstraintValues.hasBoundedHeight(constraints) ? ConstraintValues.maxHeight(constraints) : height,
                    lines, new KindedCallback((byte) 25));
      }
   }

   static {
      COLLECT = new AggregateFunction((byte) 0);
      SHIFT = new AggregateFunction((byte) 1);
      CONST = new AggregateFunction((byte) 2);
      PASS_THROUGH = new PlacementHandler((byte) 1);
      LAST_VALUE = new AggregateFunction((byte) 3);
   }
}
