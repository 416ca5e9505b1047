/*
 * Advances the cursor to the target slot that cursor.c derives from the second argument, keeping a
 * running tally on the way, and stores the final tally in field a of the first argument. It first
 * seeds the tally by scanning from the nearest earlier position where x holds up to the current
 * index. It then steps the real cursor forward, adding M() amounts and restarting the tally at
 * flagged positions. Both phases must finish with cursor.t exactly on the target.
 */
package unnamed;

public final class CountLinesOperation extends g23 {
    public static final CountLinesOperation INSTANCE = new CountLinesOperation(0, 2, 1);

    public CountLinesOperation(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public final void a(
            final i23 args,
            final mj sink,
            final f34 cursor,
            final ms1 output,
            final h23 context
    ) {
        final aw1 sub_end = (aw1) args.d(0);
        final mi1 n = (mi1) args.d(1);
        final int slot_offset = cursor.c(n);
        // The target must lie strictly ahead of cursor.t; otherwise f80.a is called before er6.B
        // runs.
        if (!(cursor.t < slot_offset)) f80.a("Check failed");
        {
            er6.B(cursor, sink, slot_offset);
        }
        // Walk back from the current index to the nearest start, then count up to the current position
        int i = cursor.t;
        int start = cursor.v;
        while (start >= 0 && !cursor.x(start)) start = cursor.F(cursor.b, start);
        int down_total = 0;
        for (start += 1; start < i; ) {
            // Where u(i, start) holds, the scan moves one position and clears the tally at x
            // positions; otherwise it adds 1 (for an x position) or E(start), then jumps t(start)
            // positions.
            if (cursor.u(i, start)) {
                if (cursor.x(start)) down_total = 0;
                start++;
            } else {
                down_total += cursor.x(start)?1:cursor.E(start);
                start += cursor.t(start);
            }
        }
        while (cursor.t < slot_offset) {
            if (cursor.u(slot_offset, cursor.t)) {
                if (cursor.t < cursor.u) {
                    // Entries in b are five ints wide; the check reads bit 30 of the second int
                    // for the slot q gives, and only below cursor.u.
                    if ((cursor.b[cursor.q(cursor.t)*5+1]&(1<<30))!=0) {
                        sink.d(cursor.D(cursor.t));
                        down_total=0;
                    }
                }
                cursor.Q();
            } else {
                down_total += cursor.M();
            }
        }
        // The loop must land exactly on the target rather than past it.
        if (cursor.t != slot_offset) f80.a("Check failed");
        sub_end.a = down_total;
    }
}
