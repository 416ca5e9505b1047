package unnamed;

/**
 * Stand-in for kotlin.Pair as the decompiled files read it (fields first and second, as the map
 * helpers in MapUtilsKt put them into maps): an immutable pair of two values.
 */
public final class MapStatePair {
    public final Object first;
    public final Object second;

    public MapStatePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public kotlin.Pair toPair() {
        return new kotlin.Pair(first, second);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapStatePair)) {
            return false;
        }
        MapStatePair pair = (MapStatePair) other;
        return java.util.Objects.equals(first, pair.first) && java.util.Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
