/*
 * Saved state for a suspended call to OverlayRepository.load; resuming records the result and
 * re-enters load with this object.
 */
package unnamed;

public final class CoroutineContinuation2 extends InterceptedContinuation {
   public int resumeLabel;
   public Object savedState;
   public long savedLong;
   public Object result;
   public final OverlayRepository owner;

   public CoroutineContinuation2(OverlayRepository owner, InterceptedContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells load that this is a resumption, following Kotlin's suspend
      // state-machine convention.
      this.resumeLabel |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
