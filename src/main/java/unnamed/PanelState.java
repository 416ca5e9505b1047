/*
 * Plain mutable holder for a panel's views, helpers, state flags, saved Bundle, position and
 * offsets; it has no logic, so callers set and read the fields directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class PanelState
{
    public View contentView;
    public View headerView;
    public PanelAnchor anchor;
    public PanelTransition transition;
    public PanelAnimator animator;
    public PanelDecorator decorator;
    public boolean isDirty;
    public boolean isAttached;
    public boolean isLocked;
    public boolean isVisible;
    public boolean isExpanded;
    public Bundle savedState;
    public byte flags;
    public int position;
    public int leftOffset;
    public int topOffset;
}
