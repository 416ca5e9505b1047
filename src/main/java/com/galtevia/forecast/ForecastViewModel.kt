package com.galtevia.forecast

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The state the forecast list and its wind preview share: the chosen forecast time. */
class ForecastViewModel : ViewModel() {
    val horizonSelection = Selection()

    class Selection {
        private val subject = BehaviorSubject.create<HorizonSelection>()

        /** Each chosen time, the latest first to a new subscriber. */
        val changes: Observable<HorizonSelection> get() = subject

        fun update(selection: HorizonSelection) = subject.onNext(selection)
    }
}
