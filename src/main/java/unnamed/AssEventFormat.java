/*
 * Reads the column layout of an event "Format:" header, recording where the layer, start, end,
 * style and text fields sit so that later event lines can be split and read by position.
 * parseFormat is the only builder from text shown here. It returns null unless start, end and text
 * are all present. A missing layer or style stays at -1, and fieldCount keeps the total number of
 * named columns.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;

public final class AssEventFormat {
    public final int layerIndex;
    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    public final int fieldCount;

    public AssEventFormat(int layerIndex, int startIndex, int endIndex,
                          int styleIndex, int textIndex, int fieldCount) {
        this.layerIndex = layerIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static AssEventFormat parseFormat(String str) {
        Preconditions.checkArgument(str.startsWith("Format:"));
        // substring(7) drops the seven-character "Format:" prefix, and the rest is split on
        // commas, so "Format: Layer, Start, End, Style, Text" yields five parts.
        String[] parts = TextUtils.split(str.substring(7), ",");
        int layerIdx = -1, startIdx = -1, endIdx = -1, styleIdx = -1, textIdx = -1;
        for (int i = 0; i < parts.length; i++) {
            String field = parts[i].trim();
            // Names are trimmed and matched without regard to case. A repeated name keeps its last
            // index, and unknown names are skipped but still counted in parts.length.
            switch (Ascii.toLowerCase(field)) {
                case "layer":
                    layerIdx = i;
                    break;
                case "start":
                    startIdx = i;
                    break;
                case "end":
                    endIdx = i;
                    break;
                case "style":
                    styleIdx = i;
                    break;
                case "text":
                    textIdx = i;
                    break;
            }
        }
        // For the five-part example this gives layer 0, start 1, end 2, style 3, text 4 and
        // fieldCount 5. Dropping "Text" from the header makes the result null.
        return (startIdx == -1 || endIdx == -1 || textIdx == -1) ? null : new AssEventFormat(layerIdx, startIdx, endIdx, styleIdx, textIdx, parts.length);
    }
}
