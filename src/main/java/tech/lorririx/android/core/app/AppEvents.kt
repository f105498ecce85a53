package tech.lorririx.android.core.app

import io.reactivex.j.d

import tech.lorririx.android.core.event.Event

object AppEvents {

    /**
     * Every event passed to postEvent reaches subscribers of this single shared object.
     */
    val eventSubject: d<Event> = d.a()

    fun postEvent(event: Event) {
        eventSubject.onNext(event)
    }
}
