/*
 * Sends an ApiList's results, or an empty list when they are null, to a subject of Any, then
 * completes it.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.response.ApiList

class ValueBodySuccessHandler(private val subject: AsyncSubject<Any>) : Function1<ApiList<*>, Unit> {
    override fun invoke(apiList: ApiList<*>) {
        subject.onNext(apiList.results.orEmpty())
        subject.onComplete()
    }
}
