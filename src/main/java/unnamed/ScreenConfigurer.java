/*
 * Screen callback whose configure ignores its arguments and sets mode 2 and level 22 on the codec
 * settings of the state's host, which must be a ScreenHost.
 */
package unnamed;

public final class ScreenConfigurer implements ScreenCallback {
    public final ScreenState screenState;

    public ScreenConfigurer(final ScreenState screenState) {
        this.screenState = screenState;
    }

    @Override
    public final void configure(final ConfigTarget target, final ConfigOptions options) {
        final CodecSettings videoMediaCodec = ((ScreenHost) screenState.host).codec;
        videoMediaCodec.setMode(2);
        videoMediaCodec.setLevel(22);
    }
}
