/*
 * Runs one of five suspend tasks selected by kind, using first and second as that task's inputs.
 * Kind 0 applies an update message to a store according to the store's current state. Kind 1 feeds
 * input events to a processor until cancelled, and kind 2 loads a stored value or falls back to a
 * default. Kind 3 handles channel values while a pending counter stays positive. Any other kind
 * waits for a background task before performing an action.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class DataStoreSuspendLambda(
    val first: Any?,
    val second: Any?,
    val kind: Byte,
) {
    /**
     * Leaves first null, which fits kinds 1 and 3 since they read only second.
     */
    constructor(second: Any?, kind: Byte) : this(null, second, kind)

    suspend operator fun invoke(scope: TaskScope): Any? {
        when (kind.toInt()) {
            0 -> {
                val update = second as UpdateMessage
                val store = first as StoreImpl
                val state = store.state.current()
                // With a readable state the transform runs straight away inside runExclusive on
                // the store's write guard.
                if (state is DataState) {
                    return store.writeGuard().runExclusive(
                        TransformWriteBlock(store, update.callerContext, update.transform, null)
                    )
                }
                if (state is ReadFailedState || state is UninitializedState) {
                    // A failed state other than the one this update already observed is a newer
                    // failure, so it is rethrown rather than retried.
                    if (state !== update.lastState) {
                        throw (state as ReadFailedState).readException
                    }
                    // The failure is the one this update saw, so read again before writing.
                    store.reinitialize()
                    return store.writeGuard().runExclusive(
                        TransformWriteBlock(store, update.callerContext, update.transform, null)
                    )
                }
                // A final state ends every update with its stored exception.
                if (state is FinalState) {
                    throw state.finalException
                }
                if (state is InvalidState) {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                throw NoWhenBranchMatchedException()
            }
            1 -> {
                val processor = second as EventProcessor
                try {
                    while (ContextChecks.isActive(scope.coroutineContext)) {
                        val event = (processor.events as ValueChannel).receive() as InputEvent
                        // Both thresholds are recomputed from 6 and 1 density units on each event,
                        // so a density change applies from the next event.
                        val outerThreshold = (processor.density as DensityConverter).toPx(6.0f)
                        val innerThreshold = (processor.density as DensityConverter).toPx(1.0f)
                        processor.handleEvent(processor.target as EventTarget, event, outerThreshold, innerThreshold)
                    }
                } finally {
                    // Runs on cancellation too, so the processor is left with no current value
                    // whichever way the loop ends.
                    processor.current = null
                }
                return Unit
            }
            2 -> {
                val defaultProvider = second as ValueFactory
                val owner = first as StoredValue
                try {
                    // Takes only the first emission of the preferences flow; a missing key falls
                    // back to the factory's default.
                    val preferences = FlowOps.firstValue(owner.dataStore.data)
                    val stored = (preferences as PreferenceValues).read(StoredValue.VALUE_KEY) as String?
                    if (stored == null) {
                        val defaultValue = defaultProvider.invoke()
                        // The default is both handed to a UI-scoped StoreDefaultLambda (flag 0
                        // here, 1 on the failure path) and persisted.
                        CoroutineLauncher.launchWithDefaults(
                            Scopes.create(UiDispatcher.current), null, null,
                            StoreDefaultLambda(owner, defaultValue, null, 0), 3
                        )
                        owner.persist(defaultValue)
                        return Unit
                    }
                    // A present string is decoded and published without persisting anything.
                    owner.publish(owner.decoder.invoke(stored))
                    return Unit
                } catch (e: Exception) {
                    // Any read or decode failure is logged and then handled like a missing value.
                    Timber.a.c(e)
                    val defaultValue = defaultProvider.invoke()
                    CoroutineLauncher.launchWithDefaults(
                        Scopes.create(UiDispatcher.current), null, null,
                        StoreDefaultLambda(owner, defaultValue, null, 1), 3
                    )
                    owner.persist(defaultValue)
                    return Unit
                }
            }
            3 -> {
                val drainer = second as ChannelDrainer
                // Precondition: at least one value must be pending, since a count of 0 would
                // decrement past zero and never end the loop.
                check(((drainer.pending as CounterHolder).count as AtomicInteger).get() > 0)
                // One value is received and handled per pending count; with a count of 2 the loop
                // runs twice, decrementing to 1 and then 0, checking for cancellation before each
                // receive.
                do {
                    ContextChecks.ensureActive((drainer.scope as TaskScope).coroutineContext)
                    val handler = drainer.handler as suspend (Any?) -> Any?
                    val value = (drainer.channel as ValueChannel).receive()
                    handler(value)
                } while (((drainer.pending as CounterHolder).count as AtomicInteger).decrementAndGet() != 0)
                return Unit
            }
            else -> {
                (first as BackgroundTask).join()
                (second as PendingAction).perform()
                return Unit
            }
        }
    }
}
