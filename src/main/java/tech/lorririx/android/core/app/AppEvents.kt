/*
 * Broadcasts Events app-wide through one PublishSubject; subscribers only see events posted after
 * they subscribe.
 */
package tech.lorririx.android.core.app

import io.reactivex.subjects.PublishSubject

import tech.lorririx.android.core.event.Event

object AppEvents {

    val eventSubject: PublishSubject<Event> = PublishSubject.create()

    fun postEvent(event: Event) {
        eventSubject.onNext(event)
    }
}
