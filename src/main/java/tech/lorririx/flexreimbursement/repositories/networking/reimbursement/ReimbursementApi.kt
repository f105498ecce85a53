/*
 * Declares the reimbursement HTTP calls as a Retrofit interface, and Retrofit builds the
 * implementation at runtime. Each call returns an RxJava Single, so the request is sent only when
 * the caller subscribes, and it yields one parsed response or an error. Every GET takes a
 * request_id query parameter, and most also take a company_id. The wrapper differs by endpoint:
 * ApiList for lists, ResultList for limits and SingleResult for one claim.
 */
package tech.lorririx.flexreimbursement.repositories.networking.reimbursement

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.response.SingleResult
import tech.lorririx.flexreimbursement.models.ReimbursementCategory
import tech.lorririx.flexreimbursement.models.ReimbursementClaim
import tech.lorririx.flexreimbursement.models.ReimbursementPeriod
import tech.lorririx.flexreimbursement.models.limits.ReimbursementLimit
import tech.lorririx.flexreimbursement.models.totals.ReimbursementTotal
import tech.lorririx.flexreimbursement.repositories.ReimbursementMarkReportOptionsPost
import tech.lorririx.flexreimbursement.repositories.ReportOptionsPost
import tech.lorririx.flexreimbursement.repositories.networking.reimbursement.file.FileReimbursement

interface ReimbursementApi {
    /**
     * Retrofit writes each field as a name=value pair and drops fields whose value is null, such
     * as a missing remarks or reimbursement_for_id. receipt_images is repeated once per list
     * entry, so three images give three receipt_images pairs. amount is sent as the Float's text
     * form.
     */
    @FormUrlEncoded
    @POST("V1/reimbursement_claims")
    fun postReimbursementClaim(
            @Field(value = "request_id") requestId: String,
            @Field(value = "company_id") companyId: String,
            @Field(value = "reimbursement_period_id") reimbursementPeriodId: String,
            @Field(value = "user_id") userId: String,
            @Field(value = "reimbursement_category_id") reimbursementCategoryId: String,
            @Field(value = "or_date") orDate: String?,
            @Field(value = "or_number") orNumber: String,
            @Field(value = "tin") tin: String,
            @Field(value = "establishment_address") establishmentAddress: String,
            @Field(value = "product") product: String,
            @Field(value = "amount") amount: Float,
            @Field(value = "receipt_images") receiptImages: ArrayList<String>,
            @Field(value = "reimbursement_for_id") reimbursementForId: Int?,
            @Field(value = "remarks") remarks: String?,
            @Field(value = "reimbursement_subcategory_id") reimbursementSubcategoryId: String?): Single<ApiList<ReimbursementClaim>>

    /**
     * Posts to the same endpoint with the same response type, but the converter serializes the
     * whole FileReimbursement as the body. Receipt images and the subcategory are therefore sent
     * as objects rather than id strings. FileReimbursement has no request, company or user id of
     * its own.
     */
    @POST("V1/reimbursement_claims")
    fun postReimbursementClaim(@Body fileReimbursement: FileReimbursement): Single<ApiList<ReimbursementClaim>>

    @GET("V1/reimbursement_categories")
    fun getReimbursementCategories(
            @Query(value = "request_id") requestId: String,
            @Query(value = "company_id") companyId: String): Single<ApiList<ReimbursementCategory>>

    /**
     * Kotlin callers that omit getCurrent send get_current=true; Java callers get no default and
     * must pass it.
     */
    @GET("V1/reimbursement_periods")
    fun getReimbursementPeriod(
            @Query(value = "request_id") requestId: String,
            @Query(value = "company_id") companyId: String,
            @Query(value = "get_current") getCurrent: Boolean = true): Single<ApiList<ReimbursementPeriod>>

    @GET("V1/reimbursement_claims/user/limit")
    fun getReimbursementClaimLimit(
            @Query(value = "request_id") requestId: String,
            @Query(value = "company_id") companyId: String,
            @Query(value = "user_id") userId: String,
            @Query(value = "reimbursement_period_id") reimbursementPeriodId: String,
            @Query(value = "reimbursement_category_id") reimbursementCategoryId: String): Single<ResultList<ReimbursementLimit>>

    /**
     * Totals are filtered by the given claim status string; a null status gives one total per
     * status.
     */
    @GET("V1/reimbursement_claims/user/total")
    fun getReimbursementTotal(
            @Query(value = "request_id") requestId: String,
            @Query(value = "company_id") companyId: String,
            @Query(value = "user_id") userId: String,
            @Query(value = "status") status: String?): Single<ApiList<ReimbursementTotal>>

    /**
     * With only page given, Kotlin callers send limit=10, sort=reimbursement_claim_id and
     * order=desc. For example, (r, c, null, u, 2) sends page=2 with those values and no status,
     * since Retrofit drops null query values.
     */
    @GET("V1/reimbursement_claims")
    fun getReimbursementClaim(
            @Query("request_id") id: String,
            @Query("company_id") companyId: String,
            @Query("status") status: String?,
            @Query(value = "user_id") userId: String,
            @Query(value = "page") page: Int,
            @Query(value = "limit") limit: Int = 10,
            @Query(value = "sort") sort: String = "reimbursement_claim_id",
            @Query(value = "order") order: String = "desc"): Single<ApiList<ReimbursementClaim>>

    /**
     * All claims of the signed-in user, unpaged.
     */
    @GET("V1/reimbursement_claims")
    fun getReimbursements(@Query("request_id") requestId: String): Single<ApiList<ReimbursementClaim>>

    /**
     * The Int id fills the {id} path segment, so 42 gives V1/reimbursement_claims/42, while
     * request_id stays in the query.
     */
    @GET("V1/reimbursement_claims/{id}")
    fun getReimbursementDetails(
            @Query("request_id") requestId: String,
            @Path("id") id: Int): Single<SingleResult<ReimbursementClaim>>

    /**
     * The result elements are typed Any, so callers must inspect the converted values themselves.
     */
    @POST("V1/reimbursement_claims/report")
    fun generateReport(@Body reportOptions: ReportOptionsPost): Single<ApiList<Any>>

    @PUT("V1/reimbursement_claims/reimbursed")
    fun markReimbursed(@Body reportOptions: ReimbursementMarkReportOptionsPost): Single<Any>
}
