/*
 * Sends an agreement confirmation to the agreements API on the io scheduler and returns a
 * CompletableSubject at once. The result is delivered on the main thread. On success,
 * ConfirmSuccessHandler records the agreement and completes the subject; on failure,
 * ConfirmErrorHandler fails it with a generic message.
 */
package tech.lorririx.android.core.repositories

import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.repositories.networking.agreements.AgreementsApi
import tech.lorririx.android.core.repositories.networking.agreements.request.ConfirmAgreementRequest

object AgreementRepository : BaseRepository<AgreementsApi>(AgreementsApi::class.java, "https://api.example/core/") {

    fun confirmAgreement(agreementId: String, userId: String): io.reactivex.subjects.CompletableSubject {
        val success = io.reactivex.subjects.CompletableSubject.create()
        val request = repositoryApi.confirmAgreement(ConfirmAgreementRequest(agreementId, userId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // Subscribes right away; a CompletableSubject keeps its terminal event, so a caller that
        // subscribes later still gets the outcome.
        request.subscribeBy(
                ConfirmErrorHandler(success),
                ConfirmSuccessHandler(success))
        return success
    }
}
