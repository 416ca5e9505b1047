/*
 * Reacts to TabLayout selection in one of two ways, chosen by kind. Kind 0 treats target as a
 * SpotReportFragment: the tab's first TextView child gets the selected or default text style, and
 * selecting a tab sets the fragment's wind chart type from its position. Any other kind treats
 * target as a ViewPager2 and scrolls it to the tab's position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.studioeleven.galtevia.R;

import java.util.Iterator;

public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    /**
     * Decides both the behaviour and the type target is cast to, so kind and target must be passed
     * as a matching pair or the cast throws.
     */
    public final byte kind;
    public final Object target;

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                if (tab != null) {
                    final ViewGroup tabView = tab.view;
                    if (tabView != null) {
                        // Takes the first TextView among the tab view's children; when there is
                        // none, nothing is restyled.
                        final Iterator iterator = ViewGroupKt.getChildren(tabView).iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!(found instanceof TextView));
                        final View view = (View) found;
                        if (view != null) {
                            ((TextView) view).setTextAppearance(R.style.TabLayoutDefaultTextAppearance);
                        }
                    }
                }
                break;
        }
    }

    public TabSelectionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                Integer position = null;
                    if (tab != null && tab.view != null) {
                        final ViewGroup tabView = tab.view;
                        // The same search by index: non-TextView children are skipped, and running
                        // past the last child leaves textChild null and ends the loop.
                        for (int index = 0;; ++index) {
                            View textChild = null;
                            if (index < tabView.getChildCount()) {
                                final View child = tabView.getChildAt(index);
                                if (child == null) {
                                    throw new IndexOutOfBoundsException();
                                }
                                if (!(child instanceof TextView)) {
                                    continue;
                                }
                                textChild = child;
                            }
                            final View view = textChild;
                            if (view != null) {
                                ((TextView) view).setTextAppearance(R.style.TabLayoutDefaultTextAppearance_Selected);
                            }
                            break;
                        }
                    }

                if (tab != null) {
                    position = tab.getPosition();
                }
                WindChartType windChartType;
                // Position 1 selects AIRTEMPERATURE and position 2 selects WAVES. Position 0, any
                // other position and a null tab all fall back to WINDSPEED.
                if (position != null && position == 1) {
                    windChartType = WindChartType.AIRTEMPERATURE;
                }
                else if (position != null && position == 2) {
                    windChartType = WindChartType.WAVES;
                }
                else {
                    windChartType = WindChartType.WINDSPEED;
                }
                ((SpotReportFragment) target).windChartType.setValue(windChartType);
                break;
            default:
                ((ViewPager2) target).setCurrentItem(tab.getPosition(), true);
                break;
        }
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
    }

    private final void handleTab(final TabLayout.Tab tab) {
        
    }
}
