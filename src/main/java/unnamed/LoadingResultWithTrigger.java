/*
 * A value object that pairs an ApiResult with fetching, completed and data-emitting flags, a
 * refresh callback and a debug string. Two instances that differ only in completion, emission,
 * refresh or debug text compare equal and hash alike, so hash-based collections treat them as one
 * entry.
 */
package unnamed;

import com.galtevia.data.ApiResult;

/**
 * Result of a data-fetching operation together with its loading state.
 */
public final class LoadingResultWithTrigger
{
	public final boolean isFetching;
	public final boolean isCompleted;
	public final boolean isDataEmitting;
	public final ApiResult result;

	/**
	 * Trigger to perform a refresh.
	 */
	public final kotlin.jvm.functions.Function0 refresh;
	public final String debugInfo;

	public LoadingResultWithTrigger(boolean isFetching, boolean isCompleted, boolean isDataEmitting, ApiResult result, kotlin.jvm.functions.Function0 refresh, String debugInfo)
	{
		this.isFetching = isFetching;
		this.isCompleted = isCompleted;
		this.isDataEmitting = isDataEmitting;
		this.result = result;
		this.refresh = refresh;
		this.debugInfo = debugInfo;
	}

	static
	{
		ApiResult.Companion companion = ApiResult.Companion;
	}

	// Only isFetching and result take part in equality and hashing.
	public final boolean equals(Object other)
	{
		if (this != other)
		{
			// A null argument gives a null class, which does not match, so equals returns false.
			// Matching the exact class means only this type compares equal.
			Class<?> c = other != null ? other.getClass() : null;
			if (LoadingResultWithTrigger.class.equals(c))
			{
				other.getClass();
				LoadingResultWithTrigger other2 = (LoadingResultWithTrigger) other;
				if (this.isFetching == other2.isFetching && ArgumentChecks.areEqual(this.result, other2.result))
				{
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final int hashCode()
	{
		// For example, isFetching true hashes to 1231, times 31 gives 38161, and the result's hash
		// is added, or 0 when result is null.
		int i = Boolean.hashCode(this.isFetching);
		i *= 31;
		ApiResult result = this.result;
		return i + (result != null ? result.hashCode() : 0);
	}

	public final String toString()
	{
		// Prints all six fields, including the four that equals ignores.
		return "LoadingResultWithTrigger(isFetching=" + this.isFetching + ", isCompleted=" + this.isCompleted + ", isDataEmitting=" + this.isDataEmitting + ", result=" + this.result + ", refresh=" + this.refresh + ", debugInfo=" + this.debugInfo + ")";
	}
}
