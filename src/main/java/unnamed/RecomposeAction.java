/*
 * Restart lambda that captures the arguments of one content call and replays them when invoked
 * with a composer. invoke ignores its second argument and calls SetUtils.composeContent with the
 * captured values, the composer and flags recomputed from the captured ones.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RecomposeAction implements Function2 {
   public final Function0 content;
   public final RecomposeState state;
   public final boolean isEnabled;
   public final TimerProvider shape;
   public final ColorSet colors;
   public final ElevationSet elevation;
   public final TypographySet typography;
   public final StreamEncoder padding;
   public final int flags;

   public RecomposeAction(Function0 content, RecomposeState state, boolean isEnabled, TimerProvider shape, ColorSet colors, ElevationSet elevation, TypographySet typography, StreamEncoder padding, int flags) {
      this.content = content;
      this.state = state;
      this.isEnabled = isEnabled;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.typography = typography;
      this.padding = padding;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Bit 0 is forced on before the update, so captured flags of 6 enter as 7, and flags that
      // already have it are unchanged.
      int changed = ChangedFlags.updateChangedFlags(this.flags | 1);
      SetUtils.composeContent(this.content, this.state, this.isEnabled, this.shape, this.colors, this.elevation, this.typography, this.padding, composer, changed);
      return Unit.INSTANCE;
   }
}
