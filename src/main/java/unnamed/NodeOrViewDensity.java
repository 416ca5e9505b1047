/*
 * Presents one of two wrapped objects through the y73 methods, choosing by a kind byte. Kind 0
 * casts the object to zc2 and forwards to it. Any other kind casts it to AndroidComposeView and
 * reads its density object, layout direction or root. For kind 0 the alignment-line lookup climbs
 * from the wrapped zc2 through n0() parents until it finds a cached or freshly computed value;
 * other kinds defer to the superclass.
 */
package unnamed;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;

public final class NodeOrViewDensity extends y73 {
    /**
     * 0 means wrapped is a zc2; every other value is treated as an AndroidComposeView, so a
     * mismatched pair fails with ClassCastException.
     */
    public final byte wrapperKind;
    public final Object wrapped;

    public NodeOrViewDensity(Object obj, byte b) {
        this.wrapperKind = b;
        this.wrapped = obj;
    }

    @Override
    public final float I() {
        switch (this.wrapperKind) {
            case 0:
                return ((zc2) this.wrapped).I();
            default:
                return ((AndroidComposeView) this.wrapped).getDensity().I();
        }
    }

    @Override
    public final i22 c() {
        switch (this.wrapperKind) {
            case 0:
                return ((zc2) this.wrapped).getLayoutDirection();
            default:
                return ((AndroidComposeView) this.wrapped).getLayoutDirection_2();
        }
    }

    @Override
    public final int e() {
        switch (this.wrapperKind) {
            case 0:
                return ((zc2) this.wrapped).R();
            default:
                // Unlike the other view-backed values, this one comes from the root's H(), not
                // from the view itself.
                return ((AndroidComposeView) this.wrapped).getRoot().H();
        }
    }

    @Override
    public final float getDensity() {
        switch (this.wrapperKind) {
            case 0:
                return ((zc2) this.wrapped).getDensity();
            default:
                return ((AndroidComposeView) this.wrapped).getDensity().getDensity();
        }
    }

    /**
     * Returns NaN when no value is found; for kind 0, if neither the start node nor its parent
     * holds the line but the grandparent caches 12f, the result is alignmentLine.a(12f,
     * grandparent.j0(), start.j0()).
     */
    @Override
    public float a(pn1 alignmentLine) {
        switch (this.wrapperKind) {
            case 0:
                sh1 lineCalculator = alignmentLine.a;
                // A line with its own calculator is computed from it, with this object and NaN as
                // arguments, and no node is visited.
                if (lineCalculator != null) {
                    return ((Number) lineCalculator.invoke(this, Float.NaN)).floatValue();
                }
                zc2 layoutNodeWrapper = (zc2) this.wrapped;
                // When the N flag is set, no node is consulted and NaN is returned.
                if (layoutNodeWrapper.N) {
                    return Float.NaN;
                }
                // The node being visited lives in hj3's field a, the same holder handed to the po
                // callback below.
                hj3 objectRef = new hj3();
                objectRef.a = layoutNodeWrapper;
                while (true) {
                    f7 alignmentLines = ((zc2) objectRef.a).P;
                    int index;
                    float f;
                    // A missing P table or a negative m0 index counts as no cached value, shown as
                    // NaN.
                    if (alignmentLines != null && (index = mk.m0(alignmentLine, (pn1[]) alignmentLines.c)) >= 0) {
                        f = ((float[]) alignmentLines.d)[index];
                    } else {
                        f = Float.NaN;
                    }
                    if (!Float.isNaN(f)) {
                        ((zc2) objectRef.a).c0(layoutNodeWrapper.l0(), alignmentLine);
                        return alignmentLine.a(f, ((zc2) objectRef.a).j0(), layoutNodeWrapper.j0());
                    }
                    zc2 layoutNodeWrapper2 = (zc2) objectRef.a;
                    sh1 lineProvider = layoutNodeWrapper2.h;
                    if (lineProvider != null) {
                        ph1 lineFilter = layoutNodeWrapper2.i;
                        // Recomputing is tried only when this node has both a provider h and a
                        // filter i that accepts the line.
                        if (lineFilter != null && (Boolean) lineFilter.invoke(alignmentLine)) {
                            zc2 layoutNodeWrapper3 = (zc2) objectRef.a;
                            yo2 objectMap = layoutNodeWrapper3.J;
                            // J is created on first use and keeps one b83 per line, reused across
                            // calls with its a field refreshed from m0().
                            if (objectMap == null) {
                                long[] emptySlots = as3.a;
                                objectMap = new yo2();
                                layoutNodeWrapper3.J = objectMap;
                            }
                            Object existing = objectMap.g(alignmentLine);
                            if (existing == null) {
                                existing = new b83(layoutNodeWrapper3.m0(), layoutNodeWrapper3, alignmentLine);
                                objectMap.n(alignmentLine, existing);
                            }
                            b83 observedLine = (b83) existing;
                            observedLine.a = layoutNodeWrapper3.m0();
                            Owner owner = layoutNodeWrapper.l0().M;
                            // Without an owner or snapshot observer the observed read is skipped,
                            // but c0 and the re-read below still run.
                            if (owner != null) {
                                p33 snapshotObserver = owner.getSnapshotObserver();
                                if (snapshotObserver != null) {
                                    snapshotObserver.a.b(observedLine, zc2.S, new po(lineProvider, objectRef, alignmentLine, (byte) 8));
                                }
                            }
                            ((zc2) objectRef.a).c0(layoutNodeWrapper.l0(), alignmentLine);
                            f7 alignmentLines2 = ((zc2) objectRef.a).P;
                            int index2;
                            if (alignmentLines2 != null && (index2 = mk.m0(alignmentLine, (pn1[]) alignmentLines2.c)) >= 0) {
                                f = ((float[]) alignmentLines2.d)[index2];
                            } else {
                                f = Float.NaN;
                            }
                            // A value still NaN after recomputing falls through to the parent
                            // step.
                            if (!Float.isNaN(f)) {
                                return alignmentLine.a(f, ((zc2) objectRef.a).j0(), layoutNodeWrapper.j0());
                            }
                        }
                    }
                    zc2 parent = ((zc2) objectRef.a).n0();
                    // At the topmost node c0 is still called before NaN is returned.
                    if (parent == null) {
                        ((zc2) objectRef.a).c0(layoutNodeWrapper.l0(), alignmentLine);
                        return Float.NaN;
                    }
                    objectRef.a = parent;
                }
            default:
                return super.a(alignmentLine);
        }
    }
}
