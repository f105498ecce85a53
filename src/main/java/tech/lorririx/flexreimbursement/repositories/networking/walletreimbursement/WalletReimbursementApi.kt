/*
 * Retrofit reads of the reimbursement wallet, each returning an RxJava Single around a
 * SingleResult.
 */
package tech.lorririx.flexreimbursement.repositories.networking.walletreimbursement

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import tech.lorririx.android.core.response.SingleResult
import tech.lorririx.flexreimbursement.models.wallets.WalletReimbursementBalance

interface WalletReimbursementApi {
    /**
     * Sends no request_id, and every category travels in one query string, so the caller must
     * combine them before the call.
     */
    @GET("V1/wallets/reimbursement/balance")
    fun getWalletReimbursementBalance(
            @Query("user_id") userId: String,
            @Query("company_id") companyId: String,
            @Query("reimbursement_categories") reimbursementCategories: String): Single<SingleResult<WalletReimbursementBalance>>

    /**
     * The signed-in employee's reimbursement wallet.
     */
    @GET("V1/wallets/reimbursement")
    fun getWallet(): Single<SingleResult<Any>>
}
