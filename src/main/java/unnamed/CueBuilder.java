/*
 * Collects cue settings in mutable public fields and turns them into a CueProperties in build().
 * Unset fields hold marker values, and build() derives the missing position, anchor, alignment and
 * line from textAlignment, then caps the size by the room the anchor leaves. build() only reads
 * the fields, so it can be called repeatedly.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public int textAlignment;
    public float line;
    public boolean snapToLines;
    public int lineAnchor ;
    public int positionAnchor;
    public float textSize;
    public int textSizeType;
    public long startTimeUs;
    public long endTimeUs;
    public float textPosition;

    /**
     * -3.4028235E38f equals -Float.MAX_VALUE and marks line and textPosition as unset.
     * Integer.MIN_VALUE does the same for positionAnchor and textSizeType. build() tests for these
     * exact values.
     */
    public CueBuilder() {
        this.startTimeUs = 0L;
        this.endTimeUs = 0L;
        this.textAlignment = 2;
        this.line = -3.4028235E38f;
        this.snapToLines = true;
        this.lineAnchor = 0;
        this.textPosition = -3.4028235E38f;
        this.positionAnchor = Integer.MIN_VALUE;
        this.textSize = 1.0f;
        this.textSizeType = Integer.MIN_VALUE;
    }

    /** Builds the cue properties, or returns null for an unknown position anchor. */
    public CueProperties build() {
        // An unset position follows the alignment: 4 gives 0.0, 5 gives 1.0, and anything else
        // gives the centre, 0.5.
        float position = this.textPosition;
        if (position == -3.4028235E38f) {
            final int i = this.textAlignment;
            switch (i) {
                case 4:
                    position = 0.0f;
                    break;
                case 5:
                    position = 1.0f;
                    break;
                default:
                    position = 0.5f;
                    break;
            }
        }
        // An unset anchor follows the alignment: 1 and 4 give 0, 3 and 5 give 2, and any other
        // value gives 1.
        int anchor = this.positionAnchor;
        if (anchor == Integer.MIN_VALUE) {
            final int i = this.textAlignment;
            switch (i) {
                case 1:
                    anchor = 0;
                    break;
                case 3 :
                    anchor = 2;
                    break;
                case 4:
                    anchor = 0;
                    break;
                case 5:
                    anchor = 2;
                    break;
                default:
                    anchor = 1;
                    break;
            }
        }
        final CueProperties ret = new CueProperties();
        final int i = this.textAlignment;
        // Stays null for an unknown alignment, which is only logged, so the result then carries a
        // null alignment.
        Layout.Alignment textAlignment2 = null;
        switch (i) {
            case 1:
                textAlignment2 = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 2 : {
                textAlignment2 = Layout.Alignment.ALIGN_CENTER;
                break;
            }
            case 3 :
                textAlignment2 = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case 4: {
                textAlignment2 = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
            case 5: {
                textAlignment2 = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            default: {
                // 23 is the length of the message prefix, so the builder fits the whole message
                // without growing.
                final StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 23);
                LogUtil.appendAndWarn(sb, "Unknown textAlignment: ", i, "WebvttCueParser");
                break;
            }
        }
        ret.alignment = textAlignment2;
        final float line = this.line;
        final boolean snapToLines = this.snapToLines;
        float f;
        // An explicit line is kept when snapping to lines or when it lies in 0..1. A fractional
        // line outside that range becomes 1.0: -0.2 with snapToLines false gives 1.0. An unset
        // line stays unset when snapping and becomes 1.0 otherwise.
        if (line == -3.4028235E38f || snapToLines || (!(line < 0.0f) && !(line > 1.0f))) {
            if (line != -3.4028235E38f) {
                f = line;
            }
            else {
                f = snapToLines ? -3.4028235E38f : 1.0f;
            }
        }
        else {
            f = 1.0f;
        }
        ret.line = f;
        ret.lineType = snapToLines ? 1 : 0;
        ret.lineAnchor = this.lineAnchor;
        ret.position = position;
        ret.positionAnchor = anchor;
        final float size = this.textSize;
        float f2 = 0.0f;
        // Anchor 0 leaves 1 - position, and anchor 2 leaves position. A centred anchor leaves
        // twice the distance to the nearer edge, so position 0.7 gives 2 * 0.3 = 0.6.
        switch (anchor) {
            case 0:
                f2 = 1.0f - position;
                break;
            case 1:
                final float lineSize = position;
                if (lineSize <= 0.5f) {
                    f2 = lineSize + lineSize;
                    break;
                }
                f2 = 1.0f - lineSize;
                f2 += f2;
                break;
            case 2:
                f2 = position;
                break;
            // Reached only when positionAnchor was set explicitly to a value other than 0, 1 or 2,
            // because the fallback above yields only those.
            default:
                Logger3.rejectValue(String.valueOf(anchor));
                return null;
        }
        ret.size = Math.min(size, f2);
        ret.sizeType = this.textSizeType;
        // secondaryContent is cleared only when text is set. With null text, neither field is
        // touched.
        if (this.text != null) {
            ret.text = this.text;
            ret.secondaryContent = null;
        }
        return ret;
    }
}
