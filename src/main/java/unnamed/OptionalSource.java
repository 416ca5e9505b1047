/*
 * Single that subscribes to an ImageSingle through an OptionalResultObserver, which receives the
 * downstream observer and the stored Boolean value.
 */
package unnamed;

public final class OptionalSource extends Single {

    public final Object value;
    public final ImageSingle source;

    @Override
    public final void subscribeActual(SingleObserver observer) {
        // A new wrapper is made per subscription, so each observer gets its own.
        OptionalResultObserver wrapper = new OptionalResultObserver(observer, this.value);
        this.source.subscribe(wrapper);
    }

    public OptionalSource(ImageSingle source, Boolean value) {
        this.source = source;
        this.value = value;
    }
}
