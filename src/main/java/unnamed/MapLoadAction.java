/*
 * A callable function reference that stores three arguments and uses them when invoked. Kinds 0 to
 * 3 call TypefaceLoader.innerLoad, and any other kind computes RelocationNode.localRect. The
 * second constructor sets kind 4, which selects localRect with its node, coordinates and
 * dispatcher.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class MapLoadAction extends FunctionReferenceImpl implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MapLoadAction(MapMarkerDisplay mapDependencies, Function0 f0, CompositeDisposable bind3, byte kind) {
        // Registers the reference as innerLoad on TypefaceLoader with arity 0; no arguments are
        // needed at call time because they are already held in fields.
        super(0, TypefaceLoader.class, "innerLoad", "loadOnEvent$innerLoad(Lcom/galtevia/map/ObservableVariable;Lkotlin/jvm/functions/Function0;Ljava/lang/String;Lio/reactivex/rxjava3/disposables/CompositeDisposable;)V", 0);
        this.kind = kind;
        // Every branch stores the arguments in the same fields; kind matters only later, in
        // invoke.
        switch (kind) {
            case 1:
                this.first = mapDependencies;
                this.second = f0;
                this.third = bind3;
                break;
            case 2:
                this.first = mapDependencies;
                this.second = f0;
                this.third = bind3;
                break;
            case 3:
                this.first = mapDependencies;
                this.second = f0;
                this.third = bind3;
                break;
            default:
                this.first = mapDependencies;
                this.second = f0;
                this.third = bind3;
                break;
        }
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // The arguments are passed in reverse order of storage: the disposable, then the
                // function, then the display.
                TypefaceLoader.innerLoad((CompositeDisposable) third, (Function0) second, (MapMarkerDisplay) first);
                return unit;
            case 1:
                TypefaceLoader.innerLoad((CompositeDisposable) third, (Function0) second, (MapMarkerDisplay) first);
                return unit;
            case 2:
                TypefaceLoader.innerLoad((CompositeDisposable) third, (Function0) second, (MapMarkerDisplay) first);
                return unit;
            case 3:
                TypefaceLoader.innerLoad((CompositeDisposable) third, (Function0) second, (MapMarkerDisplay) first);
                return unit;
            default:
                // Reached for kind 4. The fields must then hold a RelocationNode, LayoutCoords and
                // TaskDispatcher, or the casts throw ClassCastException.
                return RelocationNode.localRect((RelocationNode) first, (LayoutCoords) second, (TaskDispatcher) third);
        }
    }

    public MapLoadAction(RelocationNode relocationNode, LayoutCoords layoutCoords, TaskDispatcher taskDispatcher) {
        super(0, RelocationNode.class, "localRect", "bringIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
        this.kind = (byte) 4;
        this.first = relocationNode;
        this.second = layoutCoords;
        this.third = taskDispatcher;
    }
}
