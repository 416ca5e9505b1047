/*
 * Layout parameters for CoordinatorLayout children. They hold gravity, anchor, keyline and
 * inset-edge settings, the attached behavior, and per-child layout state such as the inset rect
 * and offsets. The XML constructor reads the coordinator attributes and creates the named behavior
 * by reflection, caching its constructor. The other constructors take only size or margins from
 * their source and start every coordinator field at its default. setBehavior keeps the attach and
 * detach callbacks paired when the behavior changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorGravity;
    public int anchorId;
    public CoordinatorBehavior behavior;
    /**
     * True once a behavior was declared in XML or passed to setBehavior, even when the resulting
     * behavior is null.
     */
    public boolean behaviorResolved;
    public boolean didAcceptNestedScroll;
    public boolean didBlockInteraction;
    public boolean didChangeAnchor;
    public View dependencyView;
    public int dodgeInsetEdges;
    public int gravity;
    public final Rect insetRect;
    public int insetEdge;
    public int keyline;
    public View anchorView;
    public int offsetX;
    public int offsetY;

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.behaviorResolved = false;
        this.gravity = Gravity.NO_GRAVITY;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.behaviorResolved = false;
        this.gravity = Gravity.NO_GRAVITY;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
        // Attribute indices follow LayoutStyleable.coordinatorLayoutLayout. Missing attributes
        // leave -1 for anchor and keyline and 0 for gravity, anchor gravity and inset edges.
        TypedArray array = context.obtainStyledAttributes(attrs, LayoutStyleable.coordinatorLayoutLayout);
        this.gravity = array.getInteger(0, 0);
        this.anchorId = array.getResourceId(1, -1);
        this.anchorGravity = array.getInteger(2, 0);
        this.keyline = array.getInteger(6, -1);
        this.insetEdge = array.getInt(5, 0);
        this.dodgeInsetEdges = array.getInt(4, 0);
        // The attribute's presence alone marks the behavior resolved; an empty name leaves
        // behavior null.
        this.behaviorResolved = array.hasValue(3);
        if (this.behaviorResolved) {
            String name = array.getString(3);
            CoordinatorBehavior parsedBehavior = null;
            if (!TextUtils.isEmpty(name)) {
                // Relative names use the app package, unqualified names the widget package
                String fullName;
                // With package name p, .Foo becomes p.Foo. A name containing a dot elsewhere is
                // used as written, and a bare Foo becomes the widget package plus .Foo when that
                // package name is non-empty.
                if (name.startsWith(".")) {
                    fullName = context.getPackageName() + name;
                } else if (name.indexOf(46) >= 0) {
                    fullName = name;
                } else if (!TextUtils.isEmpty(CoordinatorLayout.WIDGET_PACKAGE_NAME)) {
                    fullName = CoordinatorLayout.WIDGET_PACKAGE_NAME + '.' + name;
                } else {
                    fullName = name;
                }
                try {
                    // Constructors are cached by full class name in the map held by
                    // CoordinatorLayout.sConstructors, which is created on first use, so each
                    // class is looked up by reflection once per map.
                    Map constructors = (Map) CoordinatorLayout.sConstructors.get();
                    if (constructors == null) {
                        constructors = new HashMap();
                        CoordinatorLayout.sConstructors.set(constructors);
                    }
                    Constructor c = (Constructor) constructors.get(fullName);
                    if (c == null) {
                        // The class is loaded without initialisation through the context's class
                        // loader and must have a public constructor taking
                        // CoordinatorLayout.CONSTRUCTOR_PARAMS; newInstance passes the context and
                        // attrs.
                        c = Class.forName(fullName, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        c.setAccessible(true);
                        constructors.put(fullName, c);
                    }
                    parsedBehavior = (CoordinatorBehavior) c.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure, from a missing class to an exception inside the constructor, is
                    // reported first; throw null then raises a NullPointerException, which stops
                    // inflation.
                    ErrorLogger.fail("Could not inflate Behavior subclass " + fullName, e);
                    throw null;
                }
            }
            this.behavior = parsedBehavior;
        }
        // The typed array is recycled only after every read. The behavior is attached afterwards,
        // once all fields of this object hold their parsed values.
        array.recycle();
        if (this.behavior != null) {
            this.behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Only width and height come from p; every coordinator field starts at its default.
     */
    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
        this.behaviorResolved = false;
        this.gravity = Gravity.NO_GRAVITY;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
        this.behaviorResolved = false;
        this.gravity = Gravity.NO_GRAVITY;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    /**
     * Size and margins come from p, but its behavior, anchor, gravity, keyline and inset settings
     * are not carried over; they start at their defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);
        this.behaviorResolved = false;
        this.gravity = Gravity.NO_GRAVITY;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    /**
     * Passing the current behavior again does nothing, so attach is not repeated. Otherwise the
     * old behavior is detached before the new one is attached, and null clears the behavior while
     * still marking it resolved.
     */
    public final void setBehavior(CoordinatorBehavior behavior) {
        if (this.behavior != behavior) {
            if (this.behavior != null) {
                this.behavior.onDetachedFromLayoutParams();
            }
            this.behavior = behavior;
            this.behaviorResolved = true;
            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }

    /**
     * Type 0 reports didBlockInteraction and type 1 reports didAcceptNestedScroll; any other type
     * gives false.
     */
    public final boolean isBlockingInteraction(int type) {
        switch (type) {
            case 0:
                return this.didBlockInteraction;
            case 1:
                return this.didAcceptNestedScroll;
            default:
                return false;
        }
    }
}
