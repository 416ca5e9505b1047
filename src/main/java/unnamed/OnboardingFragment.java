/*
 * Shows a step-by-step guide inside a parent fragment. Each OnboardingItem supplies header and
 * body string resources and the id of a view in the parent, which is scrolled into sight. Items
 * and the intro flag come from the arguments in onCreate, the current index survives recreation
 * through saved state, and onResume shows that index. With showFirstItemAsIntro, the first item is
 * a yes/no prompt and numbering starts with the second. removeOnboarding detaches the fragment and
 * hides the wrapper inside FragmentWindalertConfig, and finish also notifies onFinishedListener.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.studioeleven.galtevia.R;
import com.galtevia.windalertconfig.FragmentWindalertConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Collections;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class OnboardingFragment extends EventEmitter {


    public int currentIndex;
    public boolean showFirstItemAsIntro;
    public List items = Collections.emptyList();
    public TextView textViewOnboarding;
    public TextView textViewHeaderOnboarding;
    public Button nextButton;
    public Button prevButton;
    /** Told when the user finished or closed the onboarding. */
    public Function0<Unit> onFinishedListener;

    /**
     * Walks up the view parents recursively and returns the nearest ScrollView, or null once a
     * parent is not a View, as at the top of the hierarchy.
     */
    public static ScrollView findScrollParent(View view) {
        if (view.getParent() instanceof ScrollView) {
            return (ScrollView) view.getParent();
        } else if (view.getParent() instanceof View) {
            return findScrollParent((View) view.getParent());
        } else {
            return null;
        }
    }

    /**
     * Does nothing for an index outside items, or when there is no parent fragment or parent view.
     * With no items, as after missing arguments, every index is ignored.
     */
    public final void showOnboardingItem(int index) {
        if (index < 0 || index >= this.items.size() || this.getParentFragment() == null) {
            return;
        }
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            View parentFragmentView = parentFragment.getView();
            if (parentFragmentView != null) {
                boolean isIntro = index == 0 && this.showFirstItemAsIntro;
                this.currentIndex = index;
                OnboardingItem item = (OnboardingItem) this.items.get(index);
                int onboardingHeader = item.onboardingHeaderText;
                int onboardingText = item.onboardingText;
                int targetViewId = item.targetView;

                String header = this.textViewOnboarding.getContext().getString(onboardingHeader);
                if (!isIntro) {
                    Locale locale = Locale.getDefault();

                    // The step number is index when the intro sits at index 0, and index + 1
                    // otherwise, so the first real step is numbered 1 either way.
                    Object[] formatArgs = new Object[]{
                            (this.showFirstItemAsIntro ? index : index + 1),
                            header
                    };
                    header = String.format(locale, "", Arrays.copyOf(formatArgs, formatArgs.length));
                }

                this.textViewHeaderOnboarding.setText(header);
                this.textViewOnboarding.setText(onboardingText);

                // With an intro, the left button shows at index 0 as the refusal and from index 2
                // on, but is hidden at index 1, the first real step. Without an intro it is hidden
                // only at index 0. Visibility 4 is INVISIBLE, which keeps the button's space in
                // the layout.
                boolean showPrevButton = this.showFirstItemAsIntro ? index > 1 || index == 0 : index > 0;

                this.prevButton.setVisibility(showPrevButton ? 0 : 4);
                if (isIntro) {
                    this.prevButton.setText(R.string.generic_no_thanks);
                    this.nextButton.setText(R.string.generic_yes_please);
                    this.prevButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_black_24dp, 0, 0, 0);
                    this.nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_check_black_24, 0);
                } else {
                    this.prevButton.setText(R.string.generic_previous);
                    this.nextButton.setText(R.string.generic_next);

                    this.prevButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_backward_black_24, 0, 0, 0);

                    this.nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward_black_24, 0);
                    // The last item swaps the next label and icon for finish and a check mark.
                    if (index == this.items.size() - 1) {
                        this.nextButton.setText(R.string.generic_finish);
                        this.nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_check_black_24, 0);
                    }
                }

                // The scroll is posted to the main looper, so it runs after the current message,
                // and it targets the view's top within its direct parent. Nothing scrolls if the
                // view is missing or has no ScrollView ancestor.
                View viewToScroll = parentFragmentView.findViewById(targetViewId);
                if (viewToScroll != null) {
                    ScrollView scrollContainer = findScrollParent(viewToScroll);
                    if (scrollContainer != null) {
                        (new Handler(Looper.getMainLooper())).post(() -> scrollContainer.smoothScrollTo(0, viewToScroll.getTop()));
                        return;
                    }
                }
            }
        }

    }

    public final void removeOnboarding() {
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getChildFragmentManager();
            if (parentFragmentManager != null) {
                // commitAllowingStateLoss lets the removal go through even after the parent's
                // state was saved, where a plain commit throws.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        if (parentFragment instanceof FragmentWindalertConfig) {
            FragmentWindalertConfig windalertConfig = (FragmentWindalertConfig) parentFragment;
            View configView = windalertConfig.getView();
            View onboardingWrapper;
            if (configView != null) {
                onboardingWrapper = configView.findViewById(R.id.layout_onboarding_wrapper);
            } else {
                onboardingWrapper = null;
            }

            if (onboardingWrapper != null) {
                // Visibility 8 is GONE, so the wrapper also stops taking layout space.
                onboardingWrapper.setVisibility(8);
            }
        }
    }

    /** Closes the onboarding and tells the listener. */
    public final void finish() {
        // The listener runs after the removal, and only when one was set.
        removeOnboarding();
        if (onFinishedListener != null) {
            onFinishedListener.invoke();
        }
    }

    /**
     * If the item list is missing, items stays the empty list and a warning is logged, so
     * showOnboardingItem later ignores every index. The index is read from saved state when
     * present, else it is 0.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList onboardingItems;
        Bundle arguments = this.getArguments();

        if (arguments != null) {
            onboardingItems = (ArrayList) BundleCompat.getSerializable(arguments, "BUNDLE_ONBOARDING_ITEMS", ArrayList.class);
        } else {
            onboardingItems = null;
        }

        if (onboardingItems != null) {
            this.items = onboardingItems;
            arguments = this.getArguments();
            if (arguments != null) {
                this.showFirstItemAsIntro = arguments.getBoolean("BUNDLE_SHOW_FIRST_ITEM_AS_INTRO");
                this.currentIndex = savedInstanceState != null ? savedInstanceState.getInt("BUNDLE_ONBOARDING_INDEX") : 0;
            } else {
                Timber.w("Missing Arguments");
            }
        } else {
            Timber.w("Missing Arguments");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding, container, false);
    }

    public void onResume() {
        super.onResume();
        // Showing the item on each resume applies the index restored in onCreate again whenever
        // the fragment comes back.
        this.showOnboardingItem(this.currentIndex);
    }

    public void onSaveInstanceState(Bundle outState) {
        // Stores the index under the same key that onCreate reads back.
        outState.putInt("BUNDLE_ONBOARDING_INDEX", currentIndex);
        super.onSaveInstanceState(outState);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        View closeButton = view.findViewById(R.id.imageview_onboarding_close);
        View textViewOnboarding = view.findViewById(R.id.textview_onboarding);
        this.textViewOnboarding = (TextView) textViewOnboarding;
        textViewOnboarding = view.findViewById(R.id.textview_header_onboarding);
        this.textViewHeaderOnboarding = (TextView) textViewOnboarding;
        textViewOnboarding = view.findViewById(R.id.button_onboarding_next);
        this.nextButton = (Button) textViewOnboarding;
        textViewOnboarding = view.findViewById(R.id.button_onboarding_prev);
        this.prevButton = (Button) textViewOnboarding;
        Button button = this.nextButton;

        // Each button gets a PagerClickListener with its own code: 0 for next, 1 for previous and
        // 2 for close.
        button.setOnClickListener(new PagerClickListener(this, (byte) 0));
        button = this.prevButton;
        button.setOnClickListener(new PagerClickListener(this, (byte) 1));
        closeButton.setOnClickListener(new PagerClickListener(this, (byte) 2));
    }

}
