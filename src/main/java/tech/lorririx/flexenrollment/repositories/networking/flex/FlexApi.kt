/*
 * Declares the HTTP calls to the flex enrollment backend. Each method is one request, and its
 * result is an RxJava Single or Completable that makes the call only when subscribed. Reads pass
 * request_id and the relevant ids as query strings. Every write sends one of this package's
 * request data classes as a Gson JSON body. The enrolled_plan/benefit path is read with GET,
 * written with POST and PUT, and deleted through its remove sub-path. Typed results come wrapped
 * in ApiList or ResultList. The enroll, create and update calls return Single<Any>, so their
 * response body is not mapped to a model class.
 */
package tech.lorririx.flexenrollment.repositories.networking.flex

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import tech.lorririx.android.core.entitlement.EnrollmentPeriod
import tech.lorririx.android.core.entitlement.EnrollmentSaveResponse
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.entitlement.EntitlementShort
import tech.lorririx.android.core.entitlement.Entitlements
import tech.lorririx.android.core.entitlement.EntitlementsSummary
import tech.lorririx.android.core.entitlement.Relationship
import tech.lorririx.android.core.entitlement.Dependent
import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.flexenrollment.repositories.networking.flex.request.ComputeEntitlementRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.CreateDependentRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.CreatePersonalPlanRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.EnrollRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.RemoveDependentRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.UpdateDependentRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.UpdatePersonalPlanRequest

interface FlexApi {

    /**
     * Get the user's enrollment periods.
     */
    @GET("V1/enrollment_periods/users/periods")
    fun getEnrollmentPeriods(
        @Query("request_id") requestId: String,
        @Query("company_id") companyId: String,
        @Query("user_id") userId: String
    ): Single<ApiList<EnrollmentPeriod>>

    /**
     * Get a user's enrollment details for an enrollment period.
     */
    @GET("V1/enrollment_periods/users/details")
    fun getEnrollmentPeriodsUserDetails(
        @Query("enrollment_period_id") enrollmentPeriodId: String,
        @Query("user_id") userId: String,
        @Query("request_id") requestId: String
    ): Single<ApiList<Any>>

    /**
     * Return the entitlements of an enrollment period.
     */
    @GET("V1/entitlements")
    fun getEntitlements(
        @Query("request_id") requestId: String,
        @Query("enrollment_period_id") enrollmentPeriodId: String,
        @Query("user_id") userId: String,
        @Query("benefit_id") benefitId: String? = null,
        @Query("include_details") includeDetails: Boolean? = null,
        @Query("shown_on_form_only") shownOnFormOnly: Boolean? = null
    ): Single<ResultList<Entitlements>>

    /**
     * Return an entitlement's record
     */
    @GET("V1/entitlements/details")
    fun getEntitlementDetails(
        @Query("request_id") requestId: String,
        @Query("enrollment_period_id") enrollmentPeriodId: String,
        @Query("user_id") userId: String,
        @Query("entitlement_id") entitlementId: String
    ): Single<ResultList<Entitlement>>

    /**
     * Compute the given entitlements.
     */
    @PUT("V1/entitlements/compute")
    fun computeEntitlements(
        @Body request: ComputeEntitlementRequest
    ): Single<ApiList<EntitlementShort>>

    /**
     * Save the given entitlements.
     */
    @PUT("V1/entitlements/save")
    fun saveEntitlements(
        @Body request: ComputeEntitlementRequest
    ): Single<ResultList<EnrollmentSaveResponse>>

    /**
     * Enroll the user in an enrollment period.
     */
    @PUT("V1/enrollment_periods/users/enroll")
    fun enroll(@Body request: EnrollRequest): Single<Any>

    /**
     * Return an entitlement summary
     */
    @GET("V1/entitlements/summary")
    fun getEntitlementsSummary(
        @Query("request_id") requestId: String,
        @Query("enrollment_period_id") enrollmentPeriodId: String,
        @Query("user_id") userId: String
    ): Single<ResultList<EntitlementsSummary>>

    /**
     * Return a list of dependent relationships.
     */
    @GET("V1/enrolled_plan/benefit/dependents")
    fun getRelationships(
        @Query("request_id") requestId: String,
        @Query("entitlement_id") entitlementId: String,
        @Query("enrollment_period_id") enrollmentPeriodId: String
    ): Single<ApiList<Relationship>>

    /**
     * Return list of dependents on a benefit plan.
     */
    @GET("V1/enrolled_plan/benefit")
    fun getDependents(
        @Query("request_id") requestId: String,
        @Query("enrollment_period_id") enrollmentPeriodId: String,
        @Query("entitlement_id") entitlementId: String
    ): Single<ApiList<Dependent>>

    /**
     * Create a dependent for a plan.
     */
    @POST("V1/enrolled_plan/benefit")
    fun createDependent(@Body request: CreateDependentRequest): Single<Any>

    /**
     * Update a dependent on an existing plan
     */
    @PUT("V1/enrolled_plan/benefit")
    fun updateDependent(@Body request: UpdateDependentRequest): Single<Any>

    /**
     * Remove a dependent from an existing plan
     */
    @HTTP(method = "DELETE", path = "V1/enrolled_plan/benefit/remove", hasBody = true)
    fun removeDependent(@Body request: RemoveDependentRequest): Completable

    /**
     * Create personal plan
     */
    @POST("V1/enrolled_plan/benefit")
    fun createPersonalPlan(@Body request: CreatePersonalPlanRequest): Single<Any>

    /**
     * Update personal plan
     */
    @PUT("V1/enrolled_plan/benefit")
    fun updatePersonalPlan(@Body request: UpdatePersonalPlanRequest): Single<Any>
}
