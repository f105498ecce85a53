/*
 * Retrofit endpoint that GETs a user's profile from V1/users/profile, sending both the company and
 * user ids as required query parameters, and emits the result once as a Single.
 */
package tech.lorririx.android.core.repositories.networking.user

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.user2.UserInformation

interface UserApi {

    @GET("V1/users/profile")
    fun getUserProfile(@Query("company_id") companyId: String, @Query("user_id") userId: String): Single<ResultList<UserInformation>>

}
