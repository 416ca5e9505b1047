package unnamed;

/** Told of a pager's scroll state and position (TypedHolder's kinds ignore both). */
public interface PageListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset);
}
