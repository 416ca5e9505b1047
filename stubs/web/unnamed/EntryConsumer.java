package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Compose's alignment-lines collector of an owner node: the lines its children
 * reported, each moved into the owner's coordinates.
 */
public class EntryConsumer {
    public final AlignmentNode owner;
    public final Map<Key, Integer> collected = new HashMap<>();
    private final Map<Coordinates, Map<Key, Integer>> linesByCoordinates = new HashMap<>();

    public EntryConsumer(AlignmentNode owner) {
        this.owner = owner;
    }

    public Map<Key, Integer> linesOf(Coordinates coordinates) {
        Map<Key, Integer> lines = linesByCoordinates.get(coordinates);
        return lines != null ? lines : new HashMap<>();
    }

    public int positionOf(Coordinates coordinates, Key key) {
        Integer position = linesOf(coordinates).get(key);
        return position != null ? position : 0;
    }

    /** Keeps the line at the position given in the coordinates; a line reported twice keeps its first position. */
    public void addLine(Key key, int position, Coordinates coordinates) {
        Map<Key, Integer> lines = linesByCoordinates.get(coordinates);
        if (lines == null) {
            lines = new HashMap<>();
            linesByCoordinates.put(coordinates, lines);
        }
        lines.put(key, position);
        if (!collected.containsKey(key)) {
            collected.put(key, position);
        }
    }
}
