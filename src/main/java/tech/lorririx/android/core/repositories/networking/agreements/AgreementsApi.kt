package tech.lorririx.android.core.repositories.networking.agreements

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tech.lorririx.android.core.user.Agreement
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.repositories.networking.agreements.request.ConfirmAgreementRequest
import tech.lorririx.android.core.repositories.networking.agreements.response.GetUserAgreementResponse

/**
 * Retrofit API calls for agreements
 *
 */
interface AgreementsApi {
    /**
     * Gets a list of agreements for a given company id and agreement code
     *
     * @param companyId the id for the company
     * @param code the code for the kind of agreement
     *
     * @return [ResultList] of [Agreement]
     */
    @GET("V1/agreement")
    fun getAgreement(@Query("company_id") companyId: String,
                     @Query("code") code: String): Single<ResultList<Agreement>>

    /**
     * Gets a list of agreements answered by given user which is part of given company
     *
     * @param userId the user id
     * @param companyId the id of associated member to company
     * @param code the code for agreement kind
     *
     * @return [ResultList] of [GetUserAgreementResponse]. If a user has answered all agreements, [GetUserAgreementResponse.agreed] will be true
     */
    @GET("V1/agreement/validate")
    fun getUserAgreement(@Query("user_id") userId: String,
                         @Query("company_id") companyId: String,
                         @Query("code") code: String) : Single<ResultList<GetUserAgreementResponse>>

    /**
     * Confirms an agreement by user
     *
     * @param request request object containing user id and agreement id
     *
     * @return consumes any given response
     */
    @POST("V1/agreement/confirm")
    fun confirmAgreement(@Body request: ConfirmAgreementRequest): Single<Any>
}
