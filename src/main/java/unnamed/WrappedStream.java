/*
 * A subclass that passes a StreamSource to ContextWrapperBase and adds no behavior.
 */
package unnamed;

public final class WrappedStream
  extends ContextWrapperBase
{
  public WrappedStream(StreamSource source)
  {
    super(source);
  }
}
