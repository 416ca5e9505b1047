/*
 * Serializable value holder for three ints, with equality, hash and string form all based on those
 * three fields.
 */
package unnamed;

import java.io.Serializable;

public final class OnboardingItem implements Serializable {

    public final int onboardingHeaderText;

    public final int onboardingText;

    public final int targetView;

    public OnboardingItem(int onboardingHeaderText, int onboardingText, int targetView) {
        super();
        this.onboardingHeaderText = onboardingHeaderText;
        this.onboardingText = onboardingText;
        this.targetView = targetView;
    }

    /**
     * Two items are equal only when every one of the three ints matches. Another type or null
     * gives false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardingItem)) {
            return false;
        } else {
            OnboardingItem item = (OnboardingItem)other;
            if (this.onboardingHeaderText != item.onboardingHeaderText) {
                return false;
            } else if (this.onboardingText != item.onboardingText) {
                return false;
            } else {
                return this.targetView == item.targetView;
            }
        }
    }

    /**
     * Integer.hashCode returns the value itself, so the result is (header*31 + text)*31 + target.
     * For (1, 2, 3) that is 31 + 2 = 33, then 33*31 = 1023, then 1023 + 3 = 1026.
     */
    public final int hashCode() {
        int i = Integer.hashCode(this.onboardingHeaderText) * 31;
        int textHash = Integer.hashCode(this.onboardingText);
        return Integer.hashCode(this.targetView)
            + (textHash + i) * 31;
    }

    /**
     * For (1, 2, 3) this yields "OnboardingItem(onboardingHeaderText=1, onboardingText=2,
     * targetView=3)".
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnboardingItem(onboardingHeaderText=");
        stringBuilder.append(this.onboardingHeaderText);
        stringBuilder.append(", onboardingText=");
        stringBuilder.append(this.onboardingText);
        stringBuilder.append(", targetView=");
        return stringBuilder.append(this.targetView).append(")").toString();
    }

}
