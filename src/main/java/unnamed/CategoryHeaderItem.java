package unnamed;

/** The header of a category of the weather warnings list (view type 1): the category's title. */
public final class CategoryHeaderItem extends ByteEnumBase {
    public final String title;

    public CategoryHeaderItem(String title) {
        super(1);
        this.title = title;
    }
}
