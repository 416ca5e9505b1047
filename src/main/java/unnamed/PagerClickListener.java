/*
 * Click handler for an OnboardingFragment; its type byte picks forward, back or close behaviour.
 */
package unnamed;

import android.view.View;

public final class PagerClickListener implements View.OnClickListener {
    public final byte type;
    public final OnboardingFragment fragment;

    public PagerClickListener(OnboardingFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.type;
        OnboardingFragment onboardingFragment = this.fragment;
        switch (b) {
            case 0:
                // Going forward on the last item finishes onboarding instead of moving past the
                // end. For example, with three items, currentIndex 2 finishes and currentIndex 1
                // shows item 2.
                if (onboardingFragment.currentIndex == onboardingFragment.items.size() - 1) {
                    onboardingFragment.finish();
                    return;
                } else {
                    onboardingFragment.showOnboardingItem(onboardingFragment.currentIndex + 1);
                    return;
                }
            case 1:
                // Going back from the first item finishes only when that item is shown as an
                // intro; otherwise the previous index is shown.
                if (onboardingFragment.showFirstItemAsIntro && onboardingFragment.currentIndex == 0) {
                    onboardingFragment.finish();
                    return;
                } else {
                    onboardingFragment.showOnboardingItem(onboardingFragment.currentIndex - 1);
                    return;
                }
            default:
                // Any other type closes onboarding directly.
                onboardingFragment.finish();
                return;
        }
    }
}
