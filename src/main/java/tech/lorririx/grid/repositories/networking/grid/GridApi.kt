/*
 * Retrofit endpoint for the squares grid: a GET with company and user ids as query parameters,
 * returned as an RxJava Single of a ResultList.
 */
package tech.lorririx.grid.repositories.networking.grid

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.grid.repositories.networking.grid.response.GetGridResponse

interface GridApi {
    @GET("V1/squares/grid")
    fun getGrid(@Query("company_id") companyId: String, @Query("user_id") userId: String): Single<ResultList<GetGridResponse>>
}
