package utilities

import io.reactivex.rxjava3.disposables.Disposable

/** A request in progress that can be cancelled. */
class RequestHandle(private val disposable: Disposable) {
    fun cancel() = disposable.dispose()
}
