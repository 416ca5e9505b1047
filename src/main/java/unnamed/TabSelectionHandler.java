package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.studioeleven.galtevia.R;

import java.util.Iterator;

public final class TabSelectionHandler implements TabSelectionListener {
    public final byte kind;
    public final Object target;

    @Override
    public final void onTabUnselected(final uc4 p) {
        switch (kind) {
            case 0:
                if (p != null) {
                    final ViewGroup tabView = p.view;
                    if (tabView != null) {
                        final Iterator iterator = new EnumIterator(tabView, (byte) 8);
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
    public final void onTabSelected(final uc4 p) {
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
                    i = p.position;
                }
                ChartType windChartType;
                if (i != null && i == 1) {
                    windChartType = ChartType.AIRTEMPERATURE;
                }
                else if (i != null && i == 2) {
                    windChartType = ChartType.WAVES;
                }
                else {
                    windChartType = ChartType.WINDSPEED;
                }
                ((SpotReportFragment) target).windChartType.setChartType(windChartType);
                break;
            default:
                ((ViewPager2) target).c(p.position, true);
                break;
        }
    }

    private final void handleTab(final uc4 tab) {
        
    }
}
