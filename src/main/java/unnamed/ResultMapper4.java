/*
 * An async step whose job depends on variant: 0 handles a fetch response and any other value
 * handles a failure. For a response, its items are added to the device info in the flow's state
 * store under that store's lock. The response is then validated, and the flow's source is fetched
 * with a ByteArrayConsumer chained on the calling thread. For a failure, the step refetches when
 * retryOnFailure is set and otherwise passes the throwable on as a failed future.
 */
package unnamed;

import java.util.List;

public final class ResultMapper4 implements AsyncStep {
    public final byte variant;
    public final FetchFlow flow;

    public ResultMapper4(FetchFlow fetchFlow, byte b) {
        this.variant = b;
        this.flow = fetchFlow;
    }

    @Override // unnamed.AsyncStep
    public final Task2 apply(Object obj) {
        Task2 result;
        Task2 retried;
        byte b = this.variant;
        FetchFlow fetchFlow = this.flow;
        switch (b) {
            case 0:
                FetchResponse response = (FetchResponse) obj;
                // A null response skips the store update but is still passed to the validator.
                if (response != null) {
                    StateStore stateStore = fetchFlow.store;
                    List items = response.getItems();
                    synchronized (stateStore.lock) {
                        PresenterBase presenterBase = stateStore.builder;
                        presenterBase.copyOnWrite();
                        ((DeviceInfo) presenterBase.instance).addExtra((ExtraList) items);
                    }
                }
                if (!fetchFlow.validator.isValid(response)) {
                    fetchFlow.logger.logEvent(20103);
                    // Logs event 20103 before throwing, so a rejected response never reaches the
                    // fetch below.
                    throw new FetchException(1);
                }
                // Consumer variant 0 handles this first fetch, and variant 1 handles the retry
                // path in the default branch.
                result = FutureUtils.transformAsync(fetchFlow.source.fetch(), new ByteArrayConsumer(fetchFlow, (byte) 0), SameThreadExecutor.INSTANCE);
                return result;
            default:
                Throwable th = (Throwable) obj;
                // Every non-zero variant lands here and casts obj to Throwable, so it must be
                // given the failure itself.
                if (fetchFlow.retryOnFailure) {
                    retried = FutureUtils.transformAsync(fetchFlow.source.refetch(), new ByteArrayConsumer(fetchFlow, (byte) 1), SameThreadExecutor.INSTANCE);
                    return retried;
                }
                result = FutureUtils.immediateFailedFuture(th);
                return result;
        }
    }
}
