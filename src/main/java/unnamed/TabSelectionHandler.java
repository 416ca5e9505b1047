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
    public final byte kind;
    public final Object target;

    @Override
    public final void onTabUnselected(final TabLayout.Tab p) {
        switch (kind) {
            case 0:
                if (p != null) {
                    final ViewGroup tabView = p.view;
                    if (tabView != null) {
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
    public final void onTabSelected(final TabLayout.Tab p) {
        switch (kind) {
            case 0:
                Integer i = null;
                    if (p != null && p.view != null) {
                        final ViewGroup tabView = p.view;
                        for (int i2 = 0;; ++i2) {
                            View parent = null;
                            if (i2 < tabView.getChildCount()) {
                                final View child = tabView.getChildAt(i2);
                                if (child == null) {
                                    throw new IndexOutOfBoundsException();
                                }
                                if (!(child instanceof TextView)) {
                                    continue;
                                }
                                parent = child;
                            }
                            final View view = parent;
                            if (view != null) {
                                ((TextView) view).setTextAppearance(R.style.TabLayoutDefaultTextAppearance_Selected);
                            }
                            break;
                        }
                    }

                if (p != null) {
                    i = p.getPosition();
                }
                WindChartType windChartType;
                if (i != null && i == 1) {
                    windChartType = WindChartType.AIRTEMPERATURE;
                }
                else if (i != null && i == 2) {
                    windChartType = WindChartType.WAVES;
                }
                else {
                    windChartType = WindChartType.WINDSPEED;
                }
                ((SpotReportFragment) target).windChartType.setValue(windChartType);
                break;
            default:
                ((ViewPager2) target).setCurrentItem(p.getPosition(), true);
                break;
        }
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab p) {
    }

    private final void handleTab(final TabLayout.Tab tab) {
        
    }
}
