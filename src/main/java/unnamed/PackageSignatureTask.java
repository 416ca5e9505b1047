/*
 * A signal task that stores a Base64 form of a per-package string in its builder. collectSignal
 * first sets the value to an empty string. It then takes the string from a shared AtomicReference
 * keyed by package name and computes it only when the reference is empty. Finally it writes the
 * encoded value under the builder's lock.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageSignatureTask extends SettingsTask
{
	public static final ReferenceCache FACTORY = new ReferenceCache((byte) 0);
	public final Context context;

	public PackageSignatureTask(TaskRunner taskRunner, SignalConfig config, int i, Context context)
	{
		super(taskRunner, "", "", config, i, 29);
		this.context = context;
	}

	@Override
	public final void collectSignal() throws IllegalAccessException, InvocationTargetException
	{
		PresenterBase builder = this.builder;
		// copyOnWrite comes before each change to builder.instance.
		builder.copyOnWrite();
		((SignalMessage) builder.instance).setValue("");
		Context context = this.context;
		AtomicReference reference = PackageSignatureTask.FACTORY.forKey(context.getPackageName());
		// Double-checked: the unlocked read skips the lock once a value is set, and the recheck
		// inside the lock keeps two threads from both computing it.
		if (reference.get() == null)
		{
			synchronized (reference)
			{
				if (reference.get() == null)
				{
					// The value comes from a static reflective call that receives the context, and
					// the result is cast to String.
					reference.set((String) method.invoke(null, context));
				}
			}
		}
		String str = (String) reference.get();
		PresenterBase builder2 = this.builder;
		synchronized (builder2)
		{
			// Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING (8 | 2 | 1), which gives a single
			// unpadded URL-safe line; getBytes uses the platform default charset.
			String encodeToString = Base64.encodeToString(str.getBytes(), 11);
			builder2.copyOnWrite();
			((SignalMessage) builder2.instance).setValue(encodeToString);
		}
	}
}
