/*
 * Sets a start and an end text alignment once, when the class loads, by scanning every
 * Layout.Alignment value for the names ALIGN_LEFT and ALIGN_RIGHT.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment START_ALIGNMENT;
    public static final Layout.Alignment END_ALIGNMENT;

    static {
        // Falls back to ALIGN_NORMAL when ALIGN_LEFT / ALIGN_RIGHT are not available
        Layout.Alignment[] alignments = Layout.Alignment.values();
        Layout.Alignment start = Layout.Alignment.ALIGN_NORMAL;
        int length = alignments.length;
        Layout.Alignment end = start;
        // Matching by name() avoids referring to ALIGN_LEFT or ALIGN_RIGHT directly, so the class
        // still loads on a platform where either constant is absent.
        for (int index = 0; index < length; index++) {
            Layout.Alignment candidate = alignments[index];
            if (ArgumentChecks.areEqual(candidate.name(), "ALIGN_LEFT")) {
                start = candidate;
            } else if (ArgumentChecks.areEqual(candidate.name(), "ALIGN_RIGHT")) {
                end = candidate;
            }
        }
        // Both fields are final and are set only here, so the result of the scan holds for the
        // life of the process.
        START_ALIGNMENT = start;
        END_ALIGNMENT = end;
    }
}
