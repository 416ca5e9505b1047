/*
 * A value holding a PendingIntent, which may not be null, and a shown flag. Equality, hashing and
 * the text form all use both fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase
{
	public final PendingIntent pendingIntent;
	public final boolean shown;

	public ReviewInfo(PendingIntent pendingIntent, boolean shown)
	{
		// A null intent is reported through ErrorReporter.nullValue, and the throw null after it
		// stops construction if that call returns.
		if (pendingIntent == null)
		{
			ErrorReporter.nullValue("Null pendingIntent");
			throw null;
		}
		this.pendingIntent = pendingIntent;
		this.shown = shown;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (obj instanceof ReviewInfoBase)
		{
			ReviewInfo reviewInfo = (ReviewInfo) ((ReviewInfoBase) obj);
			PendingIntent pendingIntent = reviewInfo.pendingIntent;
			if (this.pendingIntent.equals(pendingIntent)
					&& this.shown == reviewInfo.shown)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		int hashCode = this.pendingIntent.hashCode();
		// The boolean mixes in as 1231 for true and 1237 for false, XORed with (hash ^ 1000003) *
		// 1000003; the multiplication wraps on int overflow.
		return (true != this.shown ? 1237 : 1231) ^ ((hashCode ^ 1000003) * 1000003);
	}

	@Override
	public final String toString()
	{
		return ProtoUtil.startBuilder("ReviewInfo{pendingIntent=", this.pendingIntent.toString(), "").append(this.shown).append("}").toString();
	}
}
