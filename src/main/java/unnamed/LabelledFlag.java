/*
 * An options value holding an enabled flag and a label, taken from a MultiTypeHolder2's primary
 * and secondary slots. Equality and hashing use both fields. DEFAULT is built with primary set to
 * false.
 */
package unnamed;

import java.util.Objects;

/**
 * A truth flag, with a label.
 */
public final class LabelledFlag implements ClientOptions
{
	public static final LabelledFlag DEFAULT;

	public final boolean enabled;
	public final String label;

	public LabelledFlag(MultiTypeHolder2 builder)
	{
		// Unboxing throws NullPointerException if primary is null, so the builder must set it
		// before construction.
		this.enabled = (Boolean) builder.primary;
		this.label = (String) builder.secondary;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof LabelledFlag))
			return false;
		LabelledFlag labelledFlag = (LabelledFlag) obj;
		return this.enabled == labelledFlag.enabled
				&& Objects.equals(this.label, labelledFlag.label);
	}

	@Override
	public final int hashCode()
	{
		// The leading null adds 0 at the first position. The result is 31*(31*31 + hash(enabled))
		// + hash(label), which stays consistent with equals.
		return Objects.hash(null, this.enabled, this.label);
	}

	static
	{
		MultiTypeHolder2 builder = new MultiTypeHolder2((byte) 18, false);
		builder.primary = Boolean.FALSE;
		DEFAULT = new LabelledFlag(builder);
	}
}
