/*
 * Function2 adapter that defers one of five writer calls, chosen by the kind byte, until it is
 * invoked with a SlotComposer and an Integer. The two captured objects are cast to the types the
 * chosen case needs. They are passed with the composer and a flag value derived from the stored
 * int through ChangedFlags.update. Every case returns Unit, and any kind other than 0 to 3 takes
 * the default branch.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import java.util.List;
import kotlin.Unit;

public final class SwitchedBinaryAction implements Function2 {
	public final Object first;
	public final byte kind;
	public final Object second;
	public final int flags;

	public SwitchedBinaryAction(byte b, int i, Object obj, Object obj1) {
		this.kind = b;
		this.first = obj;
		this.second = obj1;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		byte kind = this.kind;
		Unit unitValue = Unit.INSTANCE;
		int changed = this.flags;
		Object second = this.second;
		Object first = this.first;
		switch (kind) {

				
			case 0: {
				FieldSet fieldSet = (FieldSet) first;
				List messages = (List) second;
				SlotComposer composer = (SlotComposer) obj;
				((Integer) obj1).intValue();
				// Cases 0, 1, 3 and the default set bit 1 on the stored flags before calling
				// update; for example, 4 becomes 5.
				FieldWriter.write(fieldSet, messages, composer, ChangedFlags.update(changed | 1));
				return unitValue;
			}
			case 1: {
				Function0 nullaryCallable = (Function0) first;
				StreamEncoder encoder = (StreamEncoder) second;
				SlotComposer composer = (SlotComposer) obj;
				((Integer) obj1).intValue();
				MessageWriter.write(nullaryCallable, encoder, composer, ChangedFlags.update(changed | 1));
				return unitValue;
			}
			case 2: {
				StreamEncoder streamEncoder = (StreamEncoder) first;
				SlotComposer composer = (SlotComposer) obj;
				((Integer) obj1).intValue();
				// Here the stored flags are updated first and 1 is ORed into the result, and the
				// second object is passed uncast as the value to encode.
				streamEncoder.encode(second, composer, ChangedFlags.update(changed) | 1);
				return unitValue;
				
			}
			case 3: {
				FieldDescriptor[] fieldDescriptorArray = (FieldDescriptor[]) first;
				StreamEncoder encoder = (StreamEncoder) second;
				SlotComposer composer = (SlotComposer) obj;
				((Integer) obj1).intValue();
				CodecHelper.encodeAll(fieldDescriptorArray, encoder, composer, ChangedFlags.update(changed | 1));
				return unitValue;
			}
			default: {
				FieldDescriptor fieldDescriptor = (FieldDescriptor) first;
				Function2 binaryFunction = (Function2) second;
				SlotComposer composer = (SlotComposer) obj;
				((Integer) obj1).intValue();
				CodecHelper.encode(fieldDescriptor, binaryFunction, composer, ChangedFlags.update(changed | 1));
				return unitValue;
			}
		}
	}
}
