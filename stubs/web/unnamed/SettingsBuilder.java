/* Stand-in for a protobuf-lite message builder of a library's settings (ValueHolder's onResult role sets the
   orientation on it). */
package unnamed;

public class SettingsBuilder {
    private int orientation;

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
