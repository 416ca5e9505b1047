package unnamed;

/** Stand-in for the scroll scope of Compose's scrollable state: scrollBy feeds the state's delta function. */
public final class ClickListenerHolder {
    public final SearchFilterSheet state;

    public ClickListenerHolder(SearchFilterSheet state) {
        this.state = state;
    }

    public float scrollBy(float pixels) {
        return state.consumeDelta(pixels);
    }
}
