package unnamed;

/**
 * Consumes events.
 */
public interface EventConsumer
{
	void accept(Object obj);
}
