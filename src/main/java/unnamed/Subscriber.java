/*
 * Continuation contract declaring subscription, value, error and delivery callbacks keyed by event
 * and context.
 */
package unnamed;

public interface Subscriber extends Continuation2 {

	ResumeToken subscribe(Object event, EventContext ctx);

	void onNext(Object value);

	boolean onError(Throwable e);

	void deliver(Object event, EventContext ctx);

}
