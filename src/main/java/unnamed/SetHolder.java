/*
 * Holds fourteen HashSets and one OrderedEntries, each taken from a SetHolderBuilder by a cast.
 * The collections are shared by reference with the builder, so a change through either side is
 * visible to both. The collection fields are final, but handler is a public field the constructor
 * does not set.
 */
package unnamed;

import java.util.HashSet;

public final class SetHolder
{
	/**
	 * Stays null until some code assigns it.
	 */
	public SetHolderListener handler;

	public final HashSet cachedSet;
	public final HashSet listenerSet;
	public final HashSet sourceSet;
	public final HashSet targetSet;
	public final HashSet pendingSet;
	public final HashSet ignoredSet;
	public final HashSet readySet;
	public final HashSet doneSet;
	public final HashSet failedSet;
	public final HashSet skippedSet;
	public final HashSet queuedSet;
	public final HashSet activeSet;
	public final HashSet closedSet;
	public final HashSet retrySet;
	public final OrderedEntries primarySet;

	public SetHolder(SetHolderBuilder builder)
	{
		// Each cast throws ClassCastException if the builder holds a different collection type in
		// that slot.
		this.listenerSet = (HashSet) builder.listenerSet;
		this.sourceSet = (HashSet) builder.sourceSet;
		this.targetSet = (HashSet) builder.targetSet;
		this.ignoredSet = (HashSet) builder.ignoredSet;
		this.pendingSet = (HashSet) builder.pendingSet;
		this.readySet = (HashSet) builder.readySet;
		this.doneSet = (HashSet) builder.doneSet;
		this.failedSet = (HashSet) builder.failedSet;
		this.skippedSet = (HashSet) builder.skippedSet;
		this.queuedSet = (HashSet) builder.queuedSet;
		this.activeSet = (HashSet) builder.activeSet;
		this.closedSet = (HashSet) builder.closedSet;
		this.primarySet = (OrderedEntries) builder.primarySet;
		this.retrySet = (HashSet) builder.retrySet;
		this.cachedSet = (HashSet) builder.cachedSet;
	}
}
