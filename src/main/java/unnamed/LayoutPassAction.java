/*
 * Runs one of three lookahead steps on a LookaheadPass, chosen by the mode byte given at
 * construction. Mode 0 lays out the node's children: it resets their place orders and alignment
 * usage, copies the inner coordinator's alignment-placing flag onto them while placeChildren runs,
 * restores their flags, marks subtrees left unplaced and records this pass's alignment usage. Mode
 * 1 measures the outer lookahead delegate with the stored lookahead constraints. Any other mode
 * places that delegate at lastPosition in a placement scope taken from the wrapping coordinator or
 * from the owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;
import kotlin.Unit;

public final class LayoutPassAction implements Function0 {

    public final byte mode;
    public final LookaheadPass lookaheadDelegate;

    public LayoutPassAction(LookaheadPass delegate, byte mode) {
        this.mode = mode;
        this.lookaheadDelegate = delegate;
    }

    @Override

    public final Object invoke() {
        LookaheadPass h;
        switch (mode) {
            case 0: {
                    h = lookaheadDelegate;
                    NodeLayoutDelegate layoutDelegate = h.layoutDelegate;
                    // The parent's child place-order counter goes back to zero before any child is
                    // placed in this pass.
                    layoutDelegate.nextChildPlaceOrder = 0;
                    LayoutNode root = layoutDelegate.layoutNode;
                    NodeVector nodes = root.K();
                    Object[] content = nodes.content;
                    int count = nodes.size;

                    for (int index = 0; index < count; index++) {
                        LookaheadPass child = ((LayoutNode) content[index]).t().lookaheadPass;
                        child.getClass();
                        // Every child first gets Integer.MAX_VALUE as its place order, so a child
                        // not placed during this pass still holds MAX_VALUE when the not-placed
                        // check runs later.
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        // Only the InLayoutBlock usage is cleared to NotUsed; any other
                        // measuredByParent value is kept.
                        if (child.measuredByParent == ParentUsage.InLayoutBlock) {
                            child.measuredByParent = ParentUsage.NotUsed;
                        }
                    }

                    // The child vector is read again before each loop instead of reusing the
                    // earlier arrays.
                    nodes = root.K();
                    content = nodes.content;
                    count = nodes.size;

                    for (int index = 0; index < count; index++) {
                        LookaheadPass child = ((LayoutNode) content[index]).t().lookaheadPass;
                        child.getClass();
                        child.alignmentLines.usedDuringParentLayout = false;
                    }
                    InnerLookahead innerNodeCoordinator = lookaheadDelegate.innerCoordinator().lookahead;
                    // Without a lookahead on the inner coordinator, an illegal-state error is
                    // reported and null is returned instead of Unit.
                    if (innerNodeCoordinator == null) {
                        ErrorReporter.illegalState("Expected lookahead delegate");
                        return null;
                    }

                    List<LayoutNode> children = root.getChildren$ui();
                    int childIndex = 0;
                    int childCount = children.size();
                    ChartSource set = null;
                    // Children whose lookahead delegate already has placingForAlignment set are
                    // collected into the set, and each child then takes the inner coordinator's
                    // flag for the placement that follows.
                    while (childIndex < childCount) {
                        LayoutNode child = children.get(childIndex);
                        PlaceableCoordinator cur = child.getOuterCoordinator$ui().lookaheadDelegate();
                        if (cur != null) {
                            if (cur.placingForAlignment) {
                                if (set == null) {
                                    set = new ChartSource();
                                }
                                set.add(child);
                            }

                            cur.placingForAlignment = innerNodeCoordinator.placingForAlignment;
                        }

                        childIndex++;
                    }

                    // After placeChildren, each child's flag goes back to true only if it was true
                    // before, so the copied value lasts only for this placement.
                    innerNodeCoordinator.measureResult().placeChildren();
                    List<LayoutNode> placedChildren = root.getChildren$ui();
                    int placedCount = placedChildren.size();

                    for (int index = 0; index < placedCount; ++index) {
                        LayoutNode child = placedChildren.get(index);
                        // A null set means no child had the flag set, so every child's flag
                        // becomes false.
                        boolean isPlaced = set != null && set.contains(child);
                        PlaceableCoordinator cur = child.getOuterCoordinator$ui().lookaheadDelegate();
                        if (cur != null) {
                            cur.placingForAlignment = isPlaced;
                        }
                    }

                    nodes = root.K();
                    content = nodes.content;
                    count = nodes.size;

                    for (int index = 0; index < count; index++) {
                        LookaheadPass child = ((LayoutNode) content[index]).t().lookaheadPass;
                        child.getClass();

                        int startPrevLayout = child.previousPlaceOrder;
                        int startCurrentLayout = child.placeOrder;
                        // Example: previous order 2 and current MAX_VALUE means the child was
                        // placed last pass but not this one, so its subtree is marked not placed;
                        // previous and current both MAX_VALUE changes nothing.
                        if (startPrevLayout != startCurrentLayout && startCurrentLayout == Integer.MAX_VALUE) {
                            child.markSubtreeNotPlaced(true);
                        }
                    }

                    nodes = root.K();
                    content = nodes.content;
                    count = nodes.size;

                    for (int index = 0; index < count; index++) {
                        LookaheadPass child = ((LayoutNode) content[index]).t().lookaheadPass;
                        child.getClass();
                        AlignmentLinesState measurePass = child.alignmentLines;
                        // This runs last, so the recorded value is the usage cleared at the start
                        // of the pass and possibly set again during placement.
                        measurePass.previousUsedDuringParentLayout = measurePass.usedDuringParentLayout;
                    }
                    break;
                }

            case 1: {
                    h = lookaheadDelegate;
                    LookaheadMeasurable measurable = h.layoutDelegate.outerCoordinator().lookaheadDelegate();
                    measurable.getClass();

                    // Measurement uses the constraints stored on the LookaheadPass, not ones
                    // passed in.
                    measurable.measure(h.lookaheadConstraints);
                    break;
                }

            default: {
                h = lookaheadDelegate;
                NodeLayoutDelegate layoutDelegate = h.layoutDelegate;
                Chart scope;
                // For a node that is neither the outermost lookahead root nor detached from its
                // parent's lookahead, the scope comes from the wrapping coordinator's lookahead
                // delegate; otherwise it comes from the wrapping coordinator itself.
                if (!AppUtils.isOutermostLookaheadRoot(layoutDelegate.layoutNode) && !layoutDelegate.detachedFromParentLookahead) {
                    Coordinator wrapper = layoutDelegate.outerCoordinator().wrappedBy;
                    if (wrapper != null) {
                        PlaceableCoordinator lookahead = wrapper.lookaheadDelegate();
                        if (lookahead != null) {
                            scope = lookahead.placementScope;
                        } else {
                            scope = null;
                        }
                    } else {
                        scope = null;
                    }
                } else {
                    PlaceableCoordinator wrapper = layoutDelegate.outerCoordinator().wrappedBy;
                    if (wrapper != null) {
                        scope = wrapper.placementScope;
                    } else {
                        scope = null;
                    }
                }

                // When neither path yields a scope, the owner's placement scope is used, so
                // placement always has one.
                if (scope == null) {
                    scope = OwnerUtils.requireOwner(layoutDelegate.layoutNode).getPlacementScope();
                }

                LookaheadPlaceable placeable = layoutDelegate.outerCoordinator().lookaheadDelegate();
                placeable.getClass();
                // The lookahead placeable is placed at the position stored on the LookaheadPass.
                Chart.place(scope, placeable, h.lastPosition);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
