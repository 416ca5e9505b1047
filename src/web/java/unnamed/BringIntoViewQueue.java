package unnamed;

/**
 * The bring-into-view requests a scrolling container still has to satisfy (ScrollFlingAnimator, as
 * Compose's ContentInViewNode keeps them): {@link #target} holds the RequestInfo entries, the newest last.
 */
public final class BringIntoViewQueue {
    public final ObjectList target = new ObjectList(new Object[16]);
}
