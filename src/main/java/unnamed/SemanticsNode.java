/*
 * Models one node of a semantics tree on top of a LayoutNode and takes its id from it. Real nodes
 * find their parent and children by walking layout ancestors and descendants whose modifier chain
 * carries kind bit 8, passing over layout nodes without it. Fake nodes, made by createFakeNode,
 * have no children and borrow geometry from their parent. A node is merging when mergingEnabled
 * and its config's c flag are both true. A merging node's children are its merging descendants,
 * and its merged config folds in the configs of non-merging descendants.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;

public final class SemanticsNode {
    /**
     * Within this class only createFakeNode sets this; a non-null value makes the node fake, and
     * getParent returns it as is.
     */
    public SemanticsNode parent;

    public final yl2 outerSemanticsNode;

    public final boolean mergingEnabled;

    public final LayoutNode layoutNode;

    public final ow3 unmergedConfig;

    /**
     * Copied from layoutNode.b; a fake node gets a new LayoutNode whose id is this id plus an
     * offset.
     */
    public final int id;

    public SemanticsNode(yl2 outerSemanticsNode, boolean mergingEnabled, LayoutNode layoutNode, ow3 configuration) {
        this.outerSemanticsNode = outerSemanticsNode;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.unmergedConfig = configuration;
        this.id = layoutNode.b;
    }

    // Bit 1 and bit 2 of the mask select the default values of the two flags.
    public static List getChildrenDefault(int mask, SemanticsNode semanticsNode) {
        // With bit 1 set, includeFakeNodes is !mergingEnabled, otherwise false; with bit 2 set,
        // the second flag is false, otherwise true. Example: mask 3 on a node with mergingEnabled
        // true gives getChildren(false, false), and mask 0 gives getChildren(false, true).
        boolean includeFakeNodes = (mask & 1) != 0 ? !semanticsNode.mergingEnabled : false;
        return semanticsNode.getChildren(includeFakeNodes, (mask & 2) == 0);
    }

    /**
     * Without a parent it returns vh3.e. Otherwise it looks in the parent's modifier chain for the
     * first qw3 whose c() holds and returns H of that modifier's kind-8 coordinates, applied to
     * the argument. If there is none, it recurses to the parent's own position, and so on up to a
     * match or the root.
     */
    public final vh3 positionInRoot(iv2 layoutNodeCoordinates) {
        SemanticsNode parent = getParent();
        if (parent == null) {
            return vh3.e;
        }
        yl2 currentModifier = (yl2) parent.layoutNode.c0.g;
        int aggregateKinds = currentModifier.d & 8;
        iv2 ownerCoordinates = null;
        yl2 node;
        search: {
            // Depth-first walk over the semantics kind (8) of the modifier chain and its delegates.
            if (aggregateKinds != 0) {
                // Visits the chain from its head along f, considering only nodes whose c mask has
                // bit 8, and stops once a node's d mask lacks bit 8.
                for (; currentModifier != null; currentModifier = currentModifier.f) {
                    if ((currentModifier.c & 8) != 0) {
                        node = currentModifier;
                        gp2 mutableVector = null;
                        while (node != null) {
                            if (node instanceof qw3) {
                                if (((qw3) node).c()) {
                                    break search;
                                }
                            } else if ((node.c & 8) != 0 && node instanceof lm0) {
                                int i = 0;
                                for (yl2 child = ((lm0) node).O; child != null; child = child.f) {
                                    if ((child.c & 8) != 0) {
                                        // The first matching delegate replaces node directly. From
                                        // the second match on, node and each further match are
                                        // pushed onto a vector (initial capacity 16) to be visited
                                        // later.
                                        if (++i == 1) {
                                            node = child;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new gp2(new yl2[16]);
                                            }
                                            if (node != null) {
                                                mutableVector.b(node);
                                                node = null;
                                            }
                                            mutableVector.b(child);
                                        }
                                    }
                                }
                                // With exactly one match, the walk continues from that delegate
                                // without touching the vector; with zero or several matches, the
                                // next node comes from ip8.w on the vector.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            node = ip8.w(mutableVector);
                        }
                    }
                    if ((currentModifier.d & 8) == 0) {
                        break;
                    }
                }
            }
            // Reached only when the walk finds no match, so the wrapper below is null.
            node = null;
        }
        qw3 outerSemanticsNodeWrapper = (qw3) node;
        if (outerSemanticsNodeWrapper != null) {
            ownerCoordinates = ip8.z(outerSemanticsNodeWrapper, 8);
        }
        if (ownerCoordinates == null) {
            return parent.positionInRoot(layoutNodeCoordinates);
        }
        return ownerCoordinates.H(layoutNodeCoordinates, true);
    }

    /**
     * Builds a fake child whose config starts with c and d false and is then filled by the
     * callback, with merging off. Its LayoutNode id is this id plus 1000000000 when virtualViewId
     * is non-null, or plus 2000000000 otherwise; for example, id 42 gives 1000000042 or
     * 2000000042. Setting parent is what makes it fake.
     */
    public final SemanticsNode createFakeNode(xn3 virtualViewId, ph1 fakeNodeBelowParent) {
        ow3 ownConfig = new ow3();
        ownConfig.c = false;
        ownConfig.d = false;
        fakeNodeBelowParent.invoke(ownConfig);
        SemanticsNode node = new SemanticsNode(new rw3(fakeNodeBelowParent), false, new LayoutNode(id + (virtualViewId != null ? 1000000000 : 2000000000), true), ownConfig);
        node.parent = this;
        return node;
    }

    /**
     * Walks layoutNode's J() children in order. Each child that passes T() with k0 false becomes a
     * semantics node (via tw.a, inheriting mergingEnabled) if its c0 has kind 8; otherwise its own
     * children are searched in turn, depth first.
     */
    public final void collectSemanticsNodes(LayoutNode layoutNode, ArrayList mutableList) {
        boolean semanticsInParent = mergingEnabled;
        gp2 all = layoutNode.J();
        int size = all.c;
        if (size > 0) {
            Object[] array = all.a;
            int i = 0;
            do {
                LayoutNode layoutNode2 = (LayoutNode) array[i];
                if (layoutNode2.T() && !layoutNode2.k0) {
                    if (layoutNode2.c0.d(8)) {
                        mutableList.add(tw.a(layoutNode2, semanticsInParent));
                    } else {
                        collectSemanticsNodes(layoutNode2, mutableList);
                    }
                }
                i++;
            } while (i < size);
        }
    }

    /**
     * A fake node climbs to its nearest real ancestor, or gives null if it has no parent. A real
     * node uses the kind-8 coordinates of its semantics modifier and falls back to
     * layoutNode.c0.d.
     */
    public final iv2 getOuterMergingSemanticsLayoutNodeWrapper() {
        if (isFake()) {
            SemanticsNode parent = getParent();
            if (parent == null) {
                return null;
            }
            return parent.getOuterMergingSemanticsLayoutNodeWrapper();
        }
        qw3 outerSemanticsNodeWrapper = findSemanticsModifier();
        if (outerSemanticsNodeWrapper != null) {
            return ip8.z(outerSemanticsNodeWrapper, 8);
        }
        return (gu1) layoutNode.c0.d;
    }

    /**
     * Appends this node's direct children, without fake nodes, then scans only the range added
     * here; recursive calls append after end, so each child is checked once. Merging children go
     * into list and are not descended into. Non-merging children are searched further if flag d is
     * clear and dropped with their subtrees if it is set.
     */
    public final void collectChildrenInMergingBoundary(ArrayList mutableList, ArrayList list) {
        int start = mutableList.size();
        collectChildren(mutableList, false);
        int end = mutableList.size();
        for (int i = start; i < end; i++) {
            SemanticsNode child = (SemanticsNode) mutableList.get(i);
            if (child.isMergingSemantics()) {
                list.add(child);
            } else if (!child.unmergedConfig.d) {
                child.collectChildrenInMergingBoundary(mutableList, list);
            }
        }
    }

    /**
     * With flag c clear, returns the first qw3 whose c() holds, found with the same delegate walk
     * as positionInRoot, or null if there is none.
     */
    public final qw3 findSemanticsModifier() {
        boolean mergeDescendants = unmergedConfig.c;
        LayoutNode layoutNode = this.layoutNode;
        if (!mergeDescendants) {
            yl2 modifierNode = (yl2) layoutNode.c0.g;
            if ((modifierNode.d & 8) != 0) {
                for (; modifierNode != null; modifierNode = modifierNode.f) {
                    if ((modifierNode.c & 8) != 0) {
                        yl2 node = modifierNode;
                        gp2 delegates = null;
                        while (node != null) {
                            if (node instanceof qw3) {
                                if (((qw3) node).c()) {
                                    return (qw3) node;
                                }
                            } else if ((node.c & 8) != 0 && node instanceof lm0) {
                                int index = 0;
                                for (yl2 delegate = ((lm0) node).O; delegate != null; delegate = delegate.f) {
                                    if ((delegate.c & 8) != 0) {
                                        if (++index == 1) {
                                            node = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new gp2(new yl2[16]);
                                            }
                                            if (node != null) {
                                                delegates.b(node);
                                                node = null;
                                            }
                                            delegates.b(delegate);
                                        }
                                    }
                                }
                                if (index == 1) {
                                    continue;
                                }
                            }
                            node = ip8.w(delegates);
                        }
                    }
                    if ((modifierNode.d & 8) == 0) {
                        break;
                    }
                }
            }
            return null;
        }
        yl2 modifierNode = (yl2) layoutNode.c0.g;
        // If the head's d mask lacks bit 8, no node in the chain has kind 8.
        if ((modifierNode.d & 8) == 0) {
            return null;
        }
        // Prefer a node for which c0() holds; otherwise fall back to the first matching one.
        qw3 candidate = null;
        for (; modifierNode != null; modifierNode = modifierNode.f) {
            if ((modifierNode.c & 8) != 0) {
                yl2 node = modifierNode;
                gp2 delegates = null;
                while (node != null) {
                    boolean descend;
                    if (node instanceof qw3) {
                        qw3 semanticsModifierProbe = (qw3) node;
                        if (semanticsModifierProbe.c()) {
                            if (semanticsModifierProbe.c0()) {
                                return semanticsModifierProbe;
                            }
                            if (candidate == null) {
                                candidate = semanticsModifierProbe;
                            }
                        }
                        // A qw3 is never searched for delegates, whether or not it matched.
                        descend = false;
                    } else {
                        descend = true;
                    }
                    if (descend && (node.c & 8) != 0 && node instanceof lm0) {
                        int index = 0;
                        for (yl2 delegate = ((lm0) node).O; delegate != null; delegate = delegate.f) {
                            if ((delegate.c & 8) != 0) {
                                if (++index == 1) {
                                    node = delegate;
                                } else {
                                    if (delegates == null) {
                                        delegates = new gp2(new yl2[16]);
                                    }
                                    if (node != null) {
                                        delegates.b(node);
                                        node = null;
                                    }
                                    delegates.b(delegate);
                                }
                            }
                        }
                        if (index == 1) {
                            continue;
                        }
                    }
                    node = ip8.w(delegates);
                }
            }
            if ((modifierNode.d & 8) == 0) {
                break;
            }
        }
        return candidate;
    }

    public final vh3 getBoundsInRoot() {
        iv2 layoutNodeWrapper = getOuterMergingSemanticsLayoutNodeWrapper();
        if (layoutNodeWrapper != null) {
            // Coordinates whose F0().M is false count as absent, which yields vh3.e.
            if (!layoutNodeWrapper.F0().M) {
                layoutNodeWrapper = null;
            }
            if (layoutNodeWrapper != null) {
                return s66.p(layoutNodeWrapper).H(layoutNodeWrapper, true);
            }
        }
        return vh3.e;
    }

    /**
     * Same checks as getBoundsInRoot, except the rectangle comes from s66.h.
     */
    public final vh3 getBoundsInWindow() {
        iv2 layoutNodeWrapper = getOuterMergingSemanticsLayoutNodeWrapper();
        if (layoutNodeWrapper != null) {
            if (!layoutNodeWrapper.F0().M) {
                layoutNodeWrapper = null;
            }
            if (layoutNodeWrapper != null) {
                return s66.h(layoutNodeWrapper, true);
            }
        }
        return vh3.e;
    }

    /**
     * includeFakeNodes matters only when flag d is set, where false returns an empty list. Merging
     * nodes return their merging descendants and ignore the second flag. Other nodes pass the
     * second flag to collectChildren, where it decides whether fake nodes are added.
     */
    public final List getChildren(boolean includeFakeNodes, boolean sortByBounds) {
        if (!includeFakeNodes && unmergedConfig.d) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList<>();
        if (isMergingSemantics()) {
            ArrayList mergedChildren = new ArrayList<>();
            collectChildrenInMergingBoundary(list, mergedChildren);
            return mergedChildren;
        }
        return collectChildren(list, sortByBounds);
    }

    /**
     * Non-merging nodes return unmergedConfig itself. Merging nodes build a new ow3 with this
     * config's c and d flags and its a contents (via k), then fold in descendants, so
     * unmergedConfig is left as it was.
     */
    public final ow3 getMergedConfig() {
        boolean merging = isMergingSemantics();
        ow3 config = unmergedConfig;
        if (merging) {
            ow3 copy = new ow3();
            copy.c = config.c;
            copy.d = config.d;
            copy.a.k(config.a);
            collectMergedConfig(new ArrayList<>(), copy);
            return copy;
        }
        return config;
    }

    /**
     * A fake node returns its stored parent. With merging on, the nearest layout ancestor whose
     * G() config has flag c wins. Failing that, or with merging off, it takes the nearest ancestor
     * whose c0 has kind 8, and it returns null if there is none.
     */
    public final SemanticsNode getParent() {
        SemanticsNode parent = this.parent;
        if (parent != null) {
            return parent;
        }
        LayoutNode layoutNode = this.layoutNode;
        boolean merging = mergingEnabled;
        LayoutNode ancestor;
        search: {
            if (merging) {
                // Nearest ancestor whose configuration has flag c set.
                for (ancestor = layoutNode.E(); ancestor != null; ancestor = ancestor.E()) {
                    ow3 config = ancestor.G();
                    if (config != null && config.c) {
                        break search;
                    }
                }
            }
            ancestor = null;
        }
        if (ancestor == null) {
            ancestor = layoutNode.E();
            while (true) {
                if (ancestor == null) {
                    break;
                }
                if (ancestor.c0.d(8)) {
                    break;
                }
                ancestor = ancestor.E();
            }
        }
        if (ancestor == null) {
            return null;
        }
        return tw.a(ancestor, merging);
    }

    /**
     * Without a semantics modifier it uses c1() of layoutNode.c0.d. Otherwise it passes the
     * modifier's a node, and whether the config holds nw3.b, to dv.g.
     */
    public final vh3 getAlignmentOffset() {
        qw3 semanticsModifier = findSemanticsModifier();
        if (semanticsModifier == null) {
            return ((gu1) layoutNode.c0.d).c1();
        }
        yl2 node = ((yl2) semanticsModifier).a;
        Object value = unmergedConfig.a.g(nw3.b);
        return dv.g(node, value != null, true);
    }

    public final boolean isFake() {
        return parent != null;
    }

    public final boolean isMergingSemantics() {
        return mergingEnabled && unmergedConfig.c;
    }

    /**
     * Flag d on this node stops merging below it. Otherwise each non-merging child's unmerged
     * config is merged in via d and that child is searched recursively, while merging children and
     * their subtrees are left out. nodes is scratch space scanned by the same fixed-range method
     * as collectChildrenInMergingBoundary.
     */
    public final void collectMergedConfig(ArrayList nodes, ow3 mergedConfig) {
        if (!unmergedConfig.d) {
            int start = nodes.size();
            collectChildren(nodes, false);
            int end = nodes.size();
            for (int i = start; i < end; i++) {
                SemanticsNode child = (SemanticsNode) nodes.get(i);
                if (!child.isMergingSemantics()) {
                    mergedConfig.d(child.unmergedConfig);
                    child.collectMergedConfig(nodes, mergedConfig);
                }
            }
        }
    }

    /**
     * Fake nodes have no children. When the second flag is set, flag c is on and at least one
     * child was found, up to two fake nodes are added. One for a ww3.x value is appended at the
     * end. One for the non-null string that a40.l0 takes from a ww3.a list is inserted at index 0.
     * The order becomes text fake, real children, then ww3.x fake.
     */
    public final List collectChildren(ArrayList mutableList, boolean isFakeNodes) {
        if (isFake()) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        collectSemanticsNodes(layoutNode, mutableList);
        if (isFakeNodes) {
            ow3 ownConfig = unmergedConfig;
            yo2 props = ownConfig.a;
            xn3 virtualViewId = (xn3) props.g(ww3.x);
            if (virtualViewId != null && ownConfig.c && !mutableList.isEmpty()) {
                mutableList.add(createFakeNode(virtualViewId, new am1(virtualViewId, (byte) 20)));
            }
            yw3 textsKey = ww3.a;
            if (props.c(textsKey) && !mutableList.isEmpty() && ownConfig.c) {
                List texts = (List) props.g(textsKey);
                String firstText;
                if (texts != null) {
                    firstText = (String) a40.l0(texts);
                } else {
                    firstText = null;
                }
                if (firstText != null) {
                    mutableList.add(0, createFakeNode(null, new mn0(firstText, (byte) 8)));
                }
            }
        }
        return mutableList;
    }
}
