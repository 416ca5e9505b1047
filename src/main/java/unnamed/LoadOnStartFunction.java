package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to innerLoad with one argument. Every kind makes the same call.
 */
public final class LoadOnStartFunction extends FunctionReferenceBase implements Function1 {
    public final byte kind;

    public LoadOnStartFunction(MapMarkerDisplay observable, Function1 callback, ViewModelHolder2 lifecycleObserver, byte kind) {
        super(1, LoadOnStartHost.class, "innerLoad", "loadOnStart$innerLoad(Lcom/galtevia/map/ObservableVariable;Lkotlin/jvm/functions/Function1;Ljava/lang/String;Lcom/galtevia/app/WFLifecycleObserver;Ljava/lang/Object;)V", 0);
        this.kind = kind;
        this.observable = observable;
        this.callback = callback;
        this.lifecycleObserver = lifecycleObserver;
    }

    public final MapMarkerDisplay observable;
    public final Function1 callback;
    public final ViewModelHolder2 lifecycleObserver;

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException on a null argument before the load runs.
                // All branches do this.
                arg.getClass();
                TypefaceLoader.innerLoadWith(this.observable, this.callback, this.lifecycleObserver, arg);
                break;
            case 1:
                arg.getClass();
                TypefaceLoader.innerLoadWith(this.observable, this.callback, this.lifecycleObserver, arg);
                break;
            case 2:
                arg.getClass();
                TypefaceLoader.innerLoadWith(this.observable, this.callback, this.lifecycleObserver, arg);
                break;
            default:
                arg.getClass();
                TypefaceLoader.innerLoadWith(this.observable, this.callback, this.lifecycleObserver, arg);
                break;
        }

        // Always returns the unit instance, whatever the kind.
        return Unit.INSTANCE;
    }
}
