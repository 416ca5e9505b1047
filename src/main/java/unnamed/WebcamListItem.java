package unnamed;

/** A row of the webcams list or a page of the webcams pager; its view type is the row's layout. */
public abstract class WebcamListItem {
    public abstract int getViewType();
}
