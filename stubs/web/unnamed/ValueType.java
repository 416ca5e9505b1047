/* Stand-in for the type a parsed resource attribute turned out to have (compared by identity: the first type seen wins). */
package unnamed;

public final class ValueType {
    public final String name;

    public ValueType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
