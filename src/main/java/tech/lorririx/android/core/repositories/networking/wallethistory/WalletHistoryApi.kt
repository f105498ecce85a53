package tech.lorririx.android.core.repositories.networking.wallethistory

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.user.wallet.transaction.Transaction

/**
 * A null company or user id leaves that filter out of the request.
 */
interface WalletHistoryApi {

    /**
     * Both id and request_id are required, even when only one filter matters.
     */
    @GET("V1/wallets/transactions")
    fun getWalletTransactions(@Query("status") status: String,
                              @Query("request_id") id: String,
                              @Query("company_id") companyId: String?,
                              @Query("user_id") userId: String?
    ): Single<ApiList<Transaction>>

}
