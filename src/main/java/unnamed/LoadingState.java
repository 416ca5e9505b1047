/*
 * Holds an immutable snapshot of a load: fetching, completed and emitting flags, the last
 * ApiResult, a refresh callback and a debug string. equals and hashCode use only isFetching and
 * result, so two states that differ only in the other four fields are equal. toString prints all
 * six fields under the label "LoadingResult".
 */
package unnamed;

import com.galtevia.data.ApiResult;

public final class LoadingState {
    public final boolean isFetching;
    public final boolean isCompleted;
    public final boolean isDataEmitting;
    public final ApiResult<?> result;
    public final kotlin.jvm.functions.Function0 refresh;
    public final String debugInfo;

    public LoadingState(boolean isFetching, boolean isCompleted, boolean isDataEmitting, ApiResult<?> result, kotlin.jvm.functions.Function0 refresh, String debugInfo) {
        this.isFetching = isFetching;
        this.isCompleted = isCompleted;
        this.isDataEmitting = isDataEmitting;
        this.result = result;
        this.refresh = refresh;
        this.debugInfo = debugInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> otherClass = obj != null ? obj.getClass() : null;
        // A null argument gives a null class, so the comparison fails and the method returns false
        // without a cast.
        if (LoadingState.class.equals(otherClass)) {
            LoadingState loadingState = (LoadingState) obj;
            if (this.isFetching != loadingState.isFetching) {
                return false;
            }
            return ArgumentChecks.areEqual(this.result, loadingState.result);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ApiResult<?> apiResult = this.result;
        // Example: isFetching true with a null result gives Boolean.hashCode(true) * 31 = 1231 *
        // 31 = 38161.
        return (Boolean.hashCode(this.isFetching) * 31) + (apiResult != null ? apiResult.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LoadingResult(isFetching=" + this.isFetching + ", isCompleted=" + this.isCompleted + ", isDataEmitting=" + this.isDataEmitting + ", result=" + this.result + ", refresh=" + this.refresh + ", debugInfo=" + this.debugInfo + ')';
    }
}
