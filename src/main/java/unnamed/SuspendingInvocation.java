/*
 * Continuation state machine that runs a two-argument block with the receiver and itself as the
 * continuation. Label 0 starts the block, label 1 returns the value it is resumed with, and any
 * later resume raises an illegal-state error.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendingInvocation extends ContinuationImpl {
   public byte label;
   public final Function2 block;
   public final Continuation2 receiver;

   public SuspendingInvocation(Continuation2 completion, Continuation2 receiver, Function2 block) {
      super(completion);
      this.block = block;
      this.receiver = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.label) {
         case 0:
            // The label advances before the block runs, so resuming after a suspension goes to
            // case 1 and does not run the block again.
            this.label = 1;
            Base64Util.throwOnFailure(result);
            Function2 block = this.block;
            ErrorReporter2.checkFunctionArity(2, block);
            return block.invoke(this.receiver, this);
         case 1:
            // The move to label 2 makes any further resume of this finished invocation reach the
            // error below.
            this.label = 2;
            Base64Util.throwOnFailure(result);
            return result;
         default:
            ErrorReporter.illegalState("This coroutine had already completed");
            return null;
      }
   }
}
