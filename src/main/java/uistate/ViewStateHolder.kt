package uistate

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * One piece of screen state: its current [value], [set] to change it, and [observable], which
 * gives the current value on subscription and every change after it (a repeat of the same value
 * is not passed on).
 */
class ViewStateHolder<T : Any>(initial: T) {
    private val subject = BehaviorSubject.createDefault(initial)

    val value: T
        get() = subject.value!!

    @JvmField val observable: Observable<T> = subject.distinctUntilChanged()

    fun set(value: T) {
        subject.onNext(value)
    }
}
