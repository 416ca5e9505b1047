/*
 * Implements pointer hit-testing for layout nodes by walking modifier nodes whose kind set carries
 * bit 16, the kind this traverser reports. Both searches visit a node's delegates depth-first
 * without recursion. A single matching delegate replaces the current node directly, while two or
 * more are pushed onto a list that is allocated on first need and then popped one at a time.
 * hasMatchingNode looks for a pointer-input node that intercepts out-of-bounds child events, and
 * hitTest scans a layout node's local modifier chain for one that shares pointer input with its
 * siblings and records the hit depth.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeTraverser implements HitTestTarget {

    @Override
    public final boolean hasMatchingNode(ModifierNode modifierNode) {
        // Allocated only once some delegating node turns out to have two or more matching
        // delegates.
        ObjectList templist = null;
        while (true) {
            int i2 = 0;
            if (modifierNode == null) {
                return false;
            }
            if (modifierNode instanceof PointerInputNode) {
                PointerInputNode node2 = (PointerInputNode) modifierNode;
                if (node2.interceptOutOfBoundsChildEvents()) {
                    return true;
                }
            } else if ((modifierNode.kindSet & 16) != 0 && modifierNode instanceof DelegatingNode) {
                for (ModifierNode modifierNode3 = ((DelegatingNode) modifierNode).delegate;
                     modifierNode3 != null;
                     modifierNode3 = modifierNode3.child)
                {
                    if ((modifierNode3.kindSet & 16) != 0) {
                        i2++;
                        // The first match becomes the next node to examine; if more matches
                        // follow, it is moved to the list along with them so that none is lost.
                        if (i2 == 1) {
                            modifierNode = modifierNode3;
                        } else {
                            if (templist == null) {
                                templist = new ObjectList(new ModifierNode[16]);
                            }
                            if (modifierNode != null) {
                                templist.add(modifierNode);
                                modifierNode = null;
                            }
                            templist.add(modifierNode3);
                        }
                    }
                }
                // With exactly one match, that delegate is examined next without popping, which
                // leaves the list untouched.
                if (i2 == 1) {
                    continue;
                }
            }
            // Non-matching nodes, pointer nodes that do not intercept, and delegating nodes with
            // zero or several matches all take the next pending node from the list; once that node
            // is null the method returns false.
            modifierNode = SnapshotMapUtils.pop(templist);
        }
    }

    @Override
    public final int getNodeKind() {
        return 16;
    }

    @Override
    public final void hitNear(LayoutNode layoutNode, long position, PointerHitResult hitResult, int pointerType, boolean isInLayer) {
        // Passes every argument unchanged to the layout node's L method.
        layoutNode.L(position, hitResult, pointerType, isInLayer);
    }

    @Override
    public final boolean hitTest(PointerHitResult pointerInputBackGestureCallBackImpl, LayoutNode node) {
        LayoutCoordinator coordinator = node.getOuterCoordinator$ui();
        ModifierNode modifierNode2 = coordinator.headNode(NodeKinds.includesSelf(16));
        // Nothing is hit when no head node of this kind is found or when that node is detached.
        if (modifierNode2 != null && modifierNode2.isAttached) {
            if (!modifierNode2.node.isAttached) {
                StateChecks.fail("visitLocalDescendants called on an unattached node");
            }
            ModifierNode modifierNode = modifierNode2.node;
            // Skips the whole chain walk when no node from here downward carries the kind bit.
            if ((modifierNode.aggregateChildKindSet & 16) != 0) {
                for (; modifierNode != null; modifierNode = modifierNode.child) {
                    if ((modifierNode.kindSet & 16) != 0) {
                        ModifierNode node2 = modifierNode;
                        ObjectList stack = null;
                        while (node2 != null) {
                            if (node2 instanceof PointerInputNode) {
                                PointerInputNode pointerInputNode = (PointerInputNode) node2;
                                if (pointerInputNode.sharePointerInputWithSiblings()) {
                                    // Marks the hit at the last entry currently in the result's
                                    // list, so a list of size 3 gives depth 2, and stops at the
                                    // first node that shares input.
                                    pointerInputBackGestureCallBackImpl.hitDepth = pointerInputBackGestureCallBackImpl.entries.size - 1;
                                    return true;
                                }
                            } else if ((node2.kindSet & 16) != 0 && node2 instanceof DelegatingNode) {
                                ModifierNode modifierNode3 = ((DelegatingNode) node2).delegate;
                                int i2 = 0;
                                for (; modifierNode3 != null; modifierNode3 = modifierNode3.child) {
                                    if ((modifierNode3.kindSet & 16) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            node2 = modifierNode3;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectList(new ModifierNode[16]);
                                            }
                                            if (node2 != null) {
                                                stack.add(node2);
                                                node2 = null;
                                            }
                                            stack.add(modifierNode3);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            node2 = SnapshotMapUtils.pop(stack);
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean shouldHitTest(LayoutNode layoutNode) {
        return true;
    }
}
