package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends MultiFunctionHolder {
    @Override
    public final boolean isRawSequence(CharSequence charSequence) {
        // True only for PrecomputedText or its wrapper. Any other sequence, including plain
        // strings, gives false.
        if (!(charSequence instanceof PrecomputedText) && !(charSequence instanceof PrecomputedTextWrapper)) {
            return false;
        }
        return true;
    }

    public PrecomputedTextChecker(byte kind) {
        super(kind);
    }
}
