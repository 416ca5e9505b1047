/*
 * Packs four captured arguments, a function and a flags value so that one two-argument function
 * type can forward to either of two composable calls. The kind byte picks the target when invoke
 * runs: kind 0 calls ScaffoldContent.Content, and any other value calls ResourceUtils.SpotList.
 * Only the first invoke argument is used, as the Composer; the second is ignored.
 */
package unnamed;

import com.galtevia.data.Spot;
import com.galtevia.units.DistanceUnit;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchFunction implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final FunctionBase function;
    public final int flags;
    public final byte kind;

    // kind 0: scaffold content, otherwise: spot list
    public DispatchFunction(Object arg0, Object arg1, Object arg2, Object arg3, FunctionBase function, int flags, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.function = function;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Object arg0 = this.arg0;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        FunctionBase function = this.function;
        int flags = this.flags;

        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch(kind) {
            case 0:
                // Each branch casts the stored arguments to the target's parameter types, so a
                // kind that does not match the captured values fails here with ClassCastException.
                // The flags are passed on with bit 1 set, through ChangedFlags.update.
                ScaffoldContent.Content((FocusState) arg0, (PaddingInfo) arg1, (TextStyleInfo) arg2, (ColorScheme) arg3, (Function2) function, (Composer) firstArg, ChangedFlags.update(flags | 1));
                return unit;
            default:
                ResourceUtils.SpotList((List) arg0, (Spot) arg1, (DistanceUnit) arg2, (StateViewModel) arg3, (Function1) function, (Composer) firstArg, ChangedFlags.update(flags | 1));
                return unit;
        }
    }
}
