/* Stand-in for a DataStore preferences key (Preferences.Key): a key known by its name. */
package unnamed;

public final class TagKey {
    public final String name;

    public TagKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagKey && ((TagKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
