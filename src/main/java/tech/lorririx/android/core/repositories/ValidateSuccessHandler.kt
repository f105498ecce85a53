/*
 * Takes the first response in the result list, stores its agreed flag in AppPrefs, then emits that
 * flag and completes. AppPrefs is updated before observers receive the value, and a null or empty
 * list throws.
 */
package tech.lorririx.android.core.repositories

import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.repositories.networking.agreements.response.GetUserAgreementResponse

class ValidateSuccessHandler(private val subject: io.reactivex.subjects.AsyncSubject<Boolean>) : (ResultList<GetUserAgreementResponse>) -> Unit {

    override fun invoke(result: ResultList<GetUserAgreementResponse>) {
        val userAgreementResponse = result.results!!.first()
        AppPrefs.userHasAgreed = userAgreementResponse.agreed
        subject.onNext(userAgreementResponse.agreed)
        subject.onComplete()
    }
}
