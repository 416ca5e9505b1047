/*
 * Declares a binder-facing overlay interface, extending IInterface, with getters for visibility,
 * clickability, geometry, text, style and layering values, setters that take listeners as
 * ObjectWrapper handles, and calls that clear, refresh or update the overlay.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MapOverlayDelegate extends IInterface {
    boolean isVisible();

    boolean isClickable();

    /**
     * Returns a raw List, so the element type is not checked at compile time.
     */
    List getItems();

    void clearOverlay();

    double getRadius();

    OverlayElement getPosition();

    void refresh();

    String getStyle();

    ObjectWrapper getFirstPoint();

    String getId();

    void setListener(ObjectWrapper listener);

    void updateOverlay(ObjectWrapper first, ObjectWrapper second,
                       ObjectWrapper third);

    Bundle getOptions();

    String getTitle();

    ObjectWrapper getOverlayHandle();

    String getSnippet();

    float getZIndex();

    void setRemoteListener(ObjectWrapper remoteListener);

    float getOpacity();

    ObjectWrapper getLastPoint();

    float getTransparency();

    String getTag();

    String getCategory();

    OverlayControl getOverlayControl();

    OverlayInfo getOverlayInfo();
}
