package tech.lorririx.android.core.repositories.networking.walletsummary

import io.reactivex.w

import retrofit2.http.GET
import retrofit2.http.Query

import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.user.wallet.summary.WalletSummary

/**
 * All three filters are non-null, so each balance request sends all of them.
 */
interface WalletSummaryApi {

    @GET("V1/wallets/balance")
    fun getWalletBalance(@Query("status") status: String,
                         @Query("user_id") userId: String,
                         @Query("company_id") companyId: String): w<ApiList<WalletSummary>>

}
