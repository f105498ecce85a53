/*
 * Declares the Retrofit calls for the credit wallet: one read that fetches wallet data for a user
 * and company, and three writes that each send a Gson-serialized body. Only the read parses a
 * reply; the writes return Completable, which signals just success or error and drops any response
 * body.
 */
package tech.lorririx.android.core.repositories.networking.networking.buycredits

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import tech.lorririx.android.core.repositories.networking.networking.buycredits.request.pendingcredit.PendingCreditPaypalRequest
import tech.lorririx.android.core.repositories.networking.networking.buycredits.request.pendingcredit.PendingCreditRequest
import tech.lorririx.android.core.repositories.networking.networking.buycredits.request.topup.TopupRequest
import tech.lorririx.android.core.repositories.networking.networking.buycredits.response.wallet.CreditWalletResponse
import tech.lorririx.android.core.response.ResultList

/**
 * Web API provider to get and post credits
 */
interface BuyCreditsApi {

    /**
     * Both ids go into the URL query string, and the wallet list comes back wrapped in ResultList.
     */
    @GET("V1/wallets/credit_wallet")
    fun getCreditWallet(@Query("user_id") user_id: String, @Query("company_id") company_id: String): Single<ResultList<CreditWalletResponse>>

    @POST("V1/wallets/pending_credit")
    fun postPendingCredit(@Body requestParams: PendingCreditRequest): Completable

    /**
     * This uses the same path as postPendingCredit, but is sent with PUT and a body that carries
     * payment_info and reference_id.
     */
    @PUT("V1/wallets/pending_credit")
    fun updatePendingCreditPaypal(@Body requestParams: PendingCreditPaypalRequest): Completable

    @POST("V1/wallets/top_up")
    fun postTopup(@Body requestParams: TopupRequest): Completable
}
