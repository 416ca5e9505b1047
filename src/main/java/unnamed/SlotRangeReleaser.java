/*
 * Removes a given number of slots from the end of the reader's current parent group. It first
 * forgets the remembered values in those slots and releases the releasable ones. It then checks
 * that the count is positive and fits inside the group. Finally it removes the slots and moves the
 * current slot back.
 */
package unnamed;

public final class SlotRangeReleaser extends SlotOperation {
    public static final SlotRangeReleaser INSTANCE = new SlotRangeReleaser(1, 0, 2);

    public SlotRangeReleaser(int stackDepth, int instruction, int associatedEndGroup) {
        super(stackDepth, instruction, associatedEndGroup);
    }

    // Drops the last slots of the current parent group, first forgetting or releasing the values they hold.
    @Override
    public final void process(OperationArgs state, NodeApplier arena, SlotEditor reader, RememberTracker composition, OperationContext elementTracker) {
        // Argument 0 is the number of trailing slots to drop.
        int slotsToEnd = state.getInt(0);
        int parentIndex = reader.parent;
        int anchor = reader.slotIndex(reader.groups, reader.groupAddress(parentIndex));
        int endAddress = reader.slotsEndIndex(reader.groups, reader.groupAddress(parentIndex + 1));
        // Starting at max(anchor, end - count) keeps the walk inside the group. For example,
        // anchor 10, end 14 and count 6 visit slots 10 to 13. With a count of 0 or less, nothing
        // is visited before the check below fails.
        for (int i = Math.max(anchor, endAddress - slotsToEnd); i < endAddress; i++) {
            Object slotData = reader.slots[reader.slotAddress(i)];
            if (slotData instanceof RememberedHolder) {
                composition.forget((RememberedHolder) slotData);
            } else if (slotData instanceof ReleasableSlot) {
                ((ReleasableSlot) slotData).release();
            }
        }
        if (slotsToEnd <= 0) {
            RuntimeChecks.fail("Check failed");
        }
        int parentIndex2 = reader.parent;
        int count = reader.slotIndex(reader.groups, reader.groupAddress(parentIndex2));
        int dataEnd = reader.slotsEndIndex(reader.groups, reader.groupAddress(parentIndex2 + 1));
        int lowerBound = dataEnd - slotsToEnd;
        if (lowerBound < count) {
            RuntimeChecks.fail("Check failed");
        }
        reader.removeSlots(lowerBound, slotsToEnd, parentIndex2);
        int currentPhysicalPos = reader.currentSlot;
        // The current slot moves back by the count only when it sits at or after the group's first
        // slot; for example, 20 with a count of 3 becomes 17.
        if (currentPhysicalPos >= count) {
            reader.currentSlot = currentPhysicalPos - slotsToEnd;
        }
    }
}
