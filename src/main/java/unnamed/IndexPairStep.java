/*
 * A Step whose run passes the first two integers of its arguments to the sink and ignores the
 * recorder, manager and context.
 */
package unnamed;

public final class IndexPairStep extends Step
{
  public static final IndexPairStep DEFAULT = new IndexPairStep(2, 0, 2);

  public IndexPairStep(int n, int m, int k) {
    super(n, m, k);
  }

  @Override
  public final void run(
    StepArguments triple,
    StepSink sink,
    StepRecorder recorder,
    StepManager manager,
    StepContext stepContext)
  {
    sink.accept(triple.getInt(0), triple.getInt(1));
  }
}
