package unnamed;

/** Stands in for the Compose layout a ruler writer works on: its coordinates and its owner's snapshot. */
public interface LayoutHandle {
    interface SnapshotRecorder {
        void record();
    }

    interface NodeOwner {
        SnapshotRecorder snapshot();
    }

    Coords coordinates();

    NodeOwner nodeOwner();
}
