/*
 * Emits the response's results as the subject's one value, or an empty list when they are null,
 * then completes. Typed by element.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.response.ApiList

class PayloadSuccessHandler<T>(private val subject: AsyncSubject<List<T>>) : Function1<ApiList<T>, Unit> {
    override fun invoke(apiList: ApiList<T>) {
        subject.onNext(apiList.results.orEmpty())
        subject.onComplete()
    }
}
