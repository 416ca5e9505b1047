/*
 * Runs a deferred step that picks the last item of the controller's filter sheet list, opens a
 * stream for it and sends a consumer carrying this task's flags and time range. The four values
 * are captured at construction; run reads the list only when it executes, so it sees the list as
 * it is then.
 */
package unnamed;

import java.util.SortedSet;

public final class LastItemNotifier implements Runnable {
    public final ControllerHolder owner;
    public final int flags;
    public final long timeStart;
    public final long timeEnd;

    public LastItemNotifier(ControllerHolder owner, int flags, long timeStart, long timeEnd) {
        this.owner = owner;
        this.flags = flags;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    @Override
    public void run() {
        EventController controller = this.owner.controller;
        SearchFilterSheet sheet = controller.filterSheet;
        ImmutableList items = (ImmutableList) sheet.second;
        MediaPeriodId candidate;
        // With an empty list no item is chosen and the stream is created for null.
        if (items.isEmpty()) {
            candidate = null;
        } else {
            items = (ImmutableList) sheet.second;
            if (items != null) {
                if (items.isEmpty()) {
                    ErrorReporter.reportEmpty();
                    return;
                }
                // For a non-empty list the item at the highest index is chosen, for example index
                // 2 of three items.
                int lastIdx = items.size() - 1;
                candidate = (MediaPeriodId) items.get(lastIdx);
            } else if (items instanceof SortedSet) {
                candidate = (MediaPeriodId) ((SortedSet) items).last();
            } else {
                FixedSizeListIterator it = items.listIterator(0);
                do {
                    candidate = (MediaPeriodId) it.next();
                } while (it.hasNext());
            }
        }
        CueStream stream = controller.createStream(candidate);
        // The consumer receives the flags and the start and end times exactly as passed to the
        // constructor.
        CueGroupConsumer consumer = new CueGroupConsumer(stream, this.flags, this.timeStart, this.timeEnd);
        // The stream is sent with message code 1006 and the consumer together.
        controller.send(stream, 1006, consumer);
    }
}
