package unnamed;

/** One filter of a {@link FilterSource}, known by its name. */
public final class FilterEntry {
    public final String name;

    public FilterEntry(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
