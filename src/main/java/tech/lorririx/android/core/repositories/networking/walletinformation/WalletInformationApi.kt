/*
 * Retrofit endpoint that GETs wallet categories from V1/wallets/category, narrowed by query
 * filters, and emits the parsed list once as an RxJava Single.
 */
package tech.lorririx.android.core.repositories.networking.walletinformation

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.repositories.networking.walletinformation.response.WalletCategoryResponse

/**
 * A null lookup key leaves that query parameter out.
 */
interface WalletInformationApi {

    /**
     * company_id is the only non-nullable filter, so it goes out on every call; id, product_id and
     * priority_group_id may each be dropped.
     */
    @GET("V1/wallets/category")
    fun getWalletCategories(@Query("id") id: String?,
                            @Query("company_id") companyId: String,
                            @Query("product_id") productId: String?,
                            @Query("priority_group_id") priorityGroupId: String?
    ): Single<ApiList<WalletCategoryResponse>>


}
