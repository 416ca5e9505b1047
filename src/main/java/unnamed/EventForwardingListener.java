/*
 * Passes each ho9 callback straight to the wrapped h87 listener; j2 and zzh also report an event
 * to the v97 sink afterwards.
 */
package unnamed;

public final class EventForwardingListener implements ho9 {

    public final h87 listener;
    public final v97 sink;

    public EventForwardingListener(h87 listener, v97 sink) {
        this.listener = listener;
        this.sink = sink;
    }

    @Override
    public final void J0() {
        this.listener.J0();
    }

    @Override
    public final void L1() {
        this.listener.L1();
    }

    @Override
    public final void Y() {
        this.listener.Y();
    }

    @Override
    public final void j1() {
        this.listener.j1();
    }

    @Override
    public final void j2(int i) {
        this.listener.j2(i);
        // The sink is told only after the listener has run; the int argument goes to the listener
        // alone, and the sink gets AdOverlayEvent.CLOSED whatever its value.
        this.sink.B1(AdOverlayEvent.CLOSED);
    }

    @Override
    public final void l0() {
        this.listener.l0();
    }

    @Override
    public final void o0() {
        this.listener.o0();
    }

    @Override
    public final void o3() {
        this.listener.o3();
    }

    @Override
    public final void w0() {
        this.listener.w0();
    }

    @Override
    public final void y1() {
        this.listener.y1();
    }

    @Override
    public final void zzh() {
        this.listener.zzh();
        // Same order as j2: the listener first, then p86.V to the sink.
        this.sink.B1(p86.V);
    }
}
