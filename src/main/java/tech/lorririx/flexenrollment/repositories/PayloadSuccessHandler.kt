package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.response.ApiList

/**
 * Passes the ApiList results on, then completes so that AsyncSubject releases the value.
 */
class PayloadSuccessHandler(private val subject: AsyncSubject<Any>) : Function1<ApiList, Unit> {
    override fun invoke(apiList: ApiList) {
        subject.onNext(apiList.results)
        subject.onComplete()
    }
}
