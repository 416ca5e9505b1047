/*
 * Treats a char sequence as raw only when it is platform PrecomputedText or androidx
 * PrecomputedTextCompat; anything else, null included, gives false, and the kind byte goes
 * straight to the superclass.
 */
package unnamed;

import android.text.PrecomputedText;

import androidx.core.text.PrecomputedTextCompat;

public final class PrecomputedTextChecker extends MultiFunctionHolder {
    @Override
    public final boolean isRawSequence(CharSequence charSequence) {
        if (!(charSequence instanceof PrecomputedText) && !(charSequence instanceof PrecomputedTextCompat)) {
            return false;
        }
        return true;
    }

    public PrecomputedTextChecker(byte kind) {
        super(kind);
    }
}
