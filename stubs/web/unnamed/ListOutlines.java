/* Stand-in for Kotlin list helpers as Compose's vector builder uses them (peek of its group stack) (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public final class ListOutlines {
    private ListOutlines() {
    }

    /** The element `fromEnd` places from the end (1 = last). */
    public static Object peek(int fromEnd, java.util.List list) {
        return list.get(list.size() - fromEnd);
    }
}
