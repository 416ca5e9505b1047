/* Stand-in for Compose's generic font family (GenericFontFamily): a family known by name. */
package unnamed;

public final class GenericFamily {
    public final String name;

    public GenericFamily(String name) {
        this.name = name;
    }
}
