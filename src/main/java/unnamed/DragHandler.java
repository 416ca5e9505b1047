/*
 * Receives Android drag events for a view and routes them to one root DragAndDropNode. On drag
 * start it walks the node tree to collect interest, then notifies every node in pendingDrags. On
 * drag end it walks the tree again and clears pendingDrags, so that set lasts for only one drag.
 * Location, drop, enter and exit events go straight to the root node.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

/**
 * {@link DragEvent} handling implementation in form of a {@link View.OnDragListener}.
 */
public final class DragHandler implements View.OnDragListener, DragAndDropOwner {

    public final DragAndDropNode dragScope;
    public final LocationInfo pendingDrags;
    public final DragOwnerModifier dragListener;

    public DragHandler() {
        DragAndDropNode rootNode = new DragAndDropNode();
        // The root starts at offset 0 before any location event arrives.
        rootNode.lastOffset = 0L;
        this.dragScope = rootNode;
        this.pendingDrags = new LocationInfo(0);
        this.dragListener = new DragOwnerModifier(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        // The event is wrapped once, so every visitor and node callback for this event reads the
        // same holder.
        DispatchHolder dispatchHolder = new DispatchHolder(dragEvent, (byte) 13);

        var action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED: {
                BooleanHolder consumed = new BooleanHolder();
                StartedVisitor dragStarted = new StartedVisitor(dispatchHolder, this.dragScope, consumed);
                // Descendants are visited only when the root itself asks to continue the
                // traversal.
                if (dragStarted.invoke(this.dragScope) == TraversalAction.ContinueTraversal) {
                    Traversal.visitDescendants(this.dragScope, dragStarted);
                }

                // Whether any visited node set consumed; returning it tells Android whether this
                // view keeps receiving events for the drag.
                boolean result = consumed.value;
                SetIterator iterator = new SetIterator(this.pendingDrags);
                while (iterator.hasNext()) {
                    ((DragAndDropNode) iterator.next()).onStarted();
                }

                return result;
            }
            case DragEvent.ACTION_DRAG_LOCATION:
                this.dragScope.onMoved(dispatchHolder);
                return false;
            case DragEvent.ACTION_DROP:
                return this.dragScope.onDrop();
            case DragEvent.ACTION_DRAG_ENDED: {
                DispatchLambda dragEnded = new DispatchLambda(dispatchHolder, (byte) 19);
                if (dragEnded.invoke(this.dragScope) == TraversalAction.ContinueTraversal) {
                    Traversal.visitDescendants(this.dragScope, dragEnded);
                }

                // Cleared after the end visit, so the next drag starts with an empty set.
                this.pendingDrags.clear();
                return false;
            }
            case DragEvent.ACTION_DRAG_ENTERED:
                this.dragScope.onEntered();
                return false;
            case DragEvent.ACTION_DRAG_EXITED:
                this.dragScope.onExited();
                return false;
            default:
                return false;
        }
    }
}
