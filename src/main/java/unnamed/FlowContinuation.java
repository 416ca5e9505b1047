/*
 * Saved state for a suspended SourceFlow.collect; on resume it stores the result, sets the label's
 * sign bit to mark a resumption, and re-enters collect with a null first argument.
 */
package unnamed;

public final class FlowContinuation extends InterceptedContinuation {
   public Object savedResult;
   public SourceFlow outerFlow;
   public Object result;
   public int label;
   public final SourceFlow owner;

   public FlowContinuation(SourceFlow owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
