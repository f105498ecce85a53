/*
 * Declares the registration and password HTTP endpoints as a Retrofit interface. Retrofit builds
 * the implementation and writes each request class from the request package as the JSON body. The
 * calls return RxJava types, which are cold, so nothing is sent until the returned Single or
 * Completable is subscribed. Paths have no leading slash, so they resolve against the configured
 * base URL.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import tech.lorririx.android.core.user.Company as Company2
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.loginandregistration.repositories.networking.registration.request.ChangePasswordRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.CreatePasswordRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.CreateUserRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.ForgotPasswordRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.RegisterUserRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.RegisterValidatedUserRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.ValidateUserRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.response.CreateUserResponse
import tech.lorririx.loginandregistration.repositories.networking.registration.response.LoginSettingsResponse
import tech.lorririx.loginandregistration.repositories.networking.registration.response.RegisterUserResponse
import tech.lorririx.loginandregistration.repositories.networking.registration.response.ValidateUserResponse

interface RegistrationApi {

    @GET("V1/companies/login_settings")
    // ?company_id={company_id}
    fun getLoginSettings(
        @Query("company_id") companyId: String
    ): Single<ResultList<LoginSettingsResponse>>


    /**
     * Looks up companies by a client registration code sent as a query parameter. Results use the
     * core user Company type, imported under the alias Company2.
     */
    @GET("V1/companies/registration_codes")
    fun getCompanyWithClientCode(
        @Query("client_registration_code") clientRegistrationCode: String
    ): Single<ResultList<Company2>>


    @POST("V1/users/validation")
    fun validateUser(@Body request: ValidateUserRequest): Single<ResultList<ValidateUserResponse>>


    /**
     * The payload is typed as Any, so callers get a result list with untyped items and must cast
     * to read any field.
     */
    @POST("V1/logins/create/password")
    fun createPassword(@Body request: CreatePasswordRequest): Single<ResultList<Any>>


    /**
     * Same path as registerValidatedUser: the HTTP verb (POST here, PUT there) selects the
     * operation, and both decode into RegisterUserResponse.
     */
    @POST("V1/users/profile")
    fun registerUser(@Body request: RegisterUserRequest): Single<ResultList<RegisterUserResponse>>


    /**
     * Takes CreateUserRequest, the variant that carries a user_id, and targets the client sub-path
     * of the profile resource.
     */
    @PUT("V1/users/profile/client")
    fun createUser(@Body request: CreateUserRequest): Single<ResultList<CreateUserResponse>>


    @PUT("V1/users/profile")
    fun registerValidatedUser(@Body request: RegisterValidatedUserRequest): Single<ResultList<RegisterUserResponse>>


    /**
     * Completable ignores any response body, so the caller learns only success or an error.
     */
    @POST("V1/logins/forgot_password")
    fun forgotPassword(@Body request: ForgotPasswordRequest): Completable


    /**
     * Uses PUT rather than createPassword's POST, but likewise returns an untyped result list.
     */
    @PUT("V1/logins/update_password")
    fun changePassword(@Body request: ChangePasswordRequest): Single<ResultList<Any>>

}
