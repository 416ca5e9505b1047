/*
 * A Function1 whose behavior depends on the kind byte. Kinds 0 to 2 convert the stored index with
 * the UnitConverter passed in. Any other kind switches the current snapshot to non-observable and
 * straight back, then returns Unit. The IntPair constructor ignores the node and fixes the kind at
 * 3.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Unit;

public final class SwitchFunction implements Function1
{
	public final byte kind;
	public final int index;

	public SwitchFunction(IntPair node, int layoutId)
	{
		this.kind = 3;
		this.index = layoutId;
	}

	public SwitchFunction(int i, byte b)
	{
		this.kind = b;
		this.index = i;
	}

	@Override
	public final Object invoke(Object obj)
	{
		byte b = this.kind;
		int i = this.index;
		switch (b)
		{
			case 0:
			{
				UnitConverter converter = (UnitConverter) obj;
				// Reading AndroidComposeView.g1 does not affect the result.
				Class viewClass = AndroidComposeView.g1;
				return converter.convert(i);
			}
			case 1:
			{
				UnitConverter converter2 = (UnitConverter) obj;
				Class viewClass2 = AndroidComposeView.g1;
				return converter2.convert(i);
			}
			case 2:
				return ((UnitConverter) obj).convert(i);
			default:
			{
				ScopeReceiver receiver = (ScopeReceiver) obj;
				// With no current snapshot, q is null and a null read observer is passed on.
				Snapshot q = SnapshotAccess.currentThreadSnapshot();
				Function1 e = q != null ? q.getReadObserver() : null;
				// The value from makeCurrentNonObservable goes straight to restoreNonObservable,
				// so nothing runs between the switch and the restore.
				SnapshotAccess.restoreNonObservable(q, SnapshotAccess.makeCurrentNonObservable(q), e);
				// getClass throws NullPointerException on a null argument; the cast before it
				// checks the type.
				receiver.getClass();
				return Unit.INSTANCE;
			}
		}
	}
}
