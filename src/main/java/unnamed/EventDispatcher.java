/*
 * A queued operation that takes its first object argument as a remembered entry and records that
 * entry in both the tracker's pending list and its pending set.
 */
package unnamed;

public final class EventDispatcher extends QueuedOperation {

    /**
     * Shared instance declaring zero int slots, one object slot and variant 1.
     */
    public static final EventDispatcher DEFAULT = new EventDispatcher(0, 1, 1);

    @Override
    public final void execute(OperationArgs block, NodeApplier normalizedUtf8Name, SlotEditor encodedName, RememberTracker action, OperationContext data) {
        RememberedEntry triggerParent = (RememberedEntry) block.getObject(0);
        ((EntryList) action.pendingList).append(triggerParent);

        ((EntrySet) action.pendingSet).include(triggerParent);
    }

    public EventDispatcher(int intCount, int objectCount, int variant) {
        super(intCount, objectCount, variant);
    }

}
