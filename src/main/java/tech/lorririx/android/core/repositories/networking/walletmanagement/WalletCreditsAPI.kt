/*
 * Retrofit endpoints for wallet credit requests: three paged GETs, for pending credits,
 * salary-deduction pending credits and refunds, plus a form-encoded PUT that attaches a file URL
 * to a pending credit by id. Each call emits one parsed response as an RxJava Single. Null query
 * values are left out of the URL.
 */
package tech.lorririx.android.core.repositories.networking.walletmanagement

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.response.SingleResult
import tech.lorririx.android.core.user.wallet.request.payment.PaymentRequest
import tech.lorririx.android.core.user.wallet.request.received.ReceivedPaymentRequest
import tech.lorririx.android.core.user.wallet.request.sent.SentPaymentRequest

interface WalletCreditsAPI {

    /**
     * refId and statusCode default to null, so they are omitted unless given; page has no default
     * and must be passed, while perPage defaults to 10.
     */
    @GET("V1/wallets/pending_credit")
    fun getPendingCredit(@Query("id") id: String,
                         @Query("request_id") requestId: String,
                         @Query("reference_id") refId: String? = null,
                         @Query("user_id") userId: String,
                         @Query("status_code") statusCode: String? = null,
                         @Query("page") page: Int,
                         @Query("per_page") perPage: Int = 10): Single<ApiList<PaymentRequest>>

    /**
     * The status_code parameter is fed from refStatus; page defaults to 1 and perPage to 10.
     */
    @GET("V1/wallets/pending_credit_sd")
    fun getPendingCreditSalaryDeduction(@Query("id") id: String,
                                        @Query("company_id") companyId: String,
                                        @Query("user_id") userId: String,
                                        @Query("status_code") refStatus: String,
                                        @Query("page") page: Int = 1,
                                        @Query("per_page") perPage: Int = 10): Single<ApiList<SentPaymentRequest>>

    /**
     * Same paging defaults as the salary-deduction call, but no status filter is sent.
     */
    @GET("V1/wallets/refund")
    fun getRefund(@Query("id") id: String,
                  @Query("company_id") companyId: String,
                  @Query("user_id") userId: String,
                  @Query("page") page: Int = 1,
                  @Query("per_page") perPage: Int = 10): Single<ApiList<ReceivedPaymentRequest>>

    /**
     * FormUrlEncoded sends file_url and id as a form body rather than query parameters; the reply
     * wraps one PaymentRequest, not a list.
     */
    @FormUrlEncoded
    @PUT("V1/wallets/pending_credit/upload")
    fun upload(@Field("file_url") fileUrl: String, @Field("id") id: String): Single<SingleResult<PaymentRequest>>

}
