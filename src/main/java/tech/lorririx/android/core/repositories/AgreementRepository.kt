package tech.lorririx.android.core.repositories

import tech.lorririx.android.core.repositories.networking.agreements.AgreementsApi
import tech.lorririx.android.core.repositories.networking.agreements.request.ConfirmAgreementRequest

object AgreementRepository : BaseRepository<AgreementsApi>(AgreementsApi::class.java, "https://api.example/core/") {

    /**
     * Returns at once; the returned object later completes or errors through the handlers.
     */
    fun confirmAgreement(agreementId: String, userId: String): io.reactivex.j.c_2 {
        val success = io.reactivex.j.c_2.a()
        val request = repositoryApi.confirmAgreement(ConfirmAgreementRequest(agreementId, userId))
                .b(io.reactivex.i.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
        // Both handlers report through the same object: success completes it, failure errors it.
        io.reactivex.h.b_2.a(request,
                ConfirmErrorHandler(success),
                ConfirmSuccessHandler(success))
        return success
    }
}
