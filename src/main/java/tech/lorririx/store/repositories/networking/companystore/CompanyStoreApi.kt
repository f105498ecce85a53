/*
 * Retrofit declaration of the request that lists a company's stores by company_id, with an untyped
 * ResultList body.
 */
package tech.lorririx.store.repositories.networking.companystore

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import tech.lorririx.android.core.response.ResultList

interface CompanyStoreApi {
    @GET("V1/companies/stores")
    fun getCompanyStore(@Query("company_id") companyId: String): Single<ResultList<Any>>
}
