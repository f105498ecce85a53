/*
 * Retrofit declarations for wallet credit endpoints: three paged GET queries that return ApiList
 * pages of pending, refunded or salary-deduction requests, and a form-encoded PUT that attaches an
 * uploaded file URL to a wallet entry. Each call yields an RxJava Single, so the request goes out
 * only when it is subscribed.
 */
package tech.lorririx.android.core.repositories.networking.networking.walletmanagement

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

interface WalletCreditsApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so only requestId and the
     * paging values are sure to be sent; page has no default and must be passed, while per_page
     * falls back to 10.
     */
    @GET("V1/wallets/pending_credit")
    fun getPendingCredit(
        @Query("id") walletId: String? = null,
        @Query("request_id") requestId: String,
        @Query("reference_id") referenceId: String? = null, // not sent if null
        @Query("user_id") userId: String?,
        @Query("status_code") statusCode: String? =
            null, // not sent if null
        @Query("page") currentPage: Int,
        @Query("per_page") pageSize: Int = 10
    ): Single<ApiList<PaymentRequest>>

    @GET("V1/wallets/refund")
    fun getRefund(
        @Query("id") walletId: String?,
        @Query("company_id") companyId: String?,
        @Query("user_id") userId: String?,
        @Query("page") currentPage: Int = 1,
        @Query("per_page") pageSize: Int = 10
    ): Single<ApiList<ReceivedPaymentRequest>>

    /**
     * Unlike getPendingCredit, statusCode has no default here, so callers must pass it explicitly,
     * even as null.
     */
    @GET("V1/wallets/pending_credit_sd")
    fun getPendingCreditSalaryDeduction(
        @Query("id") walletId: String?,
        @Query("company_id") companyId: String?,
        @Query("user_id") userId: String?,
        @Query("status_code") statusCode: String?,
        @Query("page") currentPage: Int = 1,
        @Query("per_page") pageSize: Int = 10
    ): Single<ApiList<SentPaymentRequest>>


    @FormUrlEncoded
    @PUT("V1/wallets/pending_credit/upload")
    fun upload(
        @Field("file_url") fileUrl: String,
        @Field("id") walletId: String
    ): Single<SingleResult<PaymentRequest>>
}
