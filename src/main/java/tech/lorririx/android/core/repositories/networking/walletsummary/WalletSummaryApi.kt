package tech.lorririx.android.core.repositories.networking.walletsummary

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.user.wallet.summary.WalletSummary

/**
 * A null user or company id leaves that filter out of the request.
 */
interface WalletSummaryApi {

    @GET("V1/wallets/balance")
    fun getWalletBalance(@Query("status") status: String,
                         @Query("user_id") userId: String?,
                         @Query("company_id") companyId: String?): Single<ApiList<WalletSummary>>

}
