package unnamed;

public final class DelegatingController2 extends LiveDataBase {
    public final void start() {
        // c() runs before each delegate call in all four lifecycle methods.
        c();
        ((va9) b).E();
    }

    public final void stop() {
        c();
        ((va9) b).G();
    }

    public final void pause() {
        c();
        ((va9) b).I();
    }

    public final void resume() {
        c();
        ((va9) b).K();
    }

    public DelegatingController2(qj5 owner) {
        super(owner);
    }
}
