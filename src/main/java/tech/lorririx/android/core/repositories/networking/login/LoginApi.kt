/*
 * Declares the Retrofit endpoint that posts a LoginRequest as the JSON body and emits the parsed
 * reply once as a Single.
 */
package tech.lorririx.android.core.repositories.networking.login

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import tech.lorririx.android.core.repositories.networking.login.request.LoginRequest
import tech.lorririx.android.core.repositories.networking.login.response.LoginResponse
import tech.lorririx.android.core.response.ResultList

/**
 * Web API provider to log in
 */
interface LoginApi {

    /**
     * The path is relative, so Retrofit resolves it against its base URL.
     */
    @POST("V1/logins")
    fun login(@Body requestParams: LoginRequest): Single<ResultList<LoginResponse>>

}
