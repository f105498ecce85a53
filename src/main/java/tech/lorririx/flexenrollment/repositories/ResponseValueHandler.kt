/*
 * Untyped: sends an ApiList's results, or an empty list when null, to a subject of Any and
 * completes it.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.response.ApiList

class ResponseValueHandler(private val subject: AsyncSubject<Any>) : Function1<ApiList<*>, Unit> {
    override fun invoke(apiList: ApiList<*>) {
        subject.onNext(apiList.results.orEmpty())
        subject.onComplete()
    }
}
