package tech.lorririx.android.core.repositories.networking.groups

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import tech.lorririx.android.core.organization.Branch
import tech.lorririx.android.core.organization.Department
import tech.lorririx.android.core.organization.Level
import tech.lorririx.android.core.organization.Position
import tech.lorririx.android.core.response.ApiList

/**
 * Responsible for Group based API requests
 *
 */
interface GroupsApi {

    /**
     * Returns company branches for the specific company
     *
     * @param companyId specific company id
     *
     * @return [ApiList] of [Branch]
     */
    @GET("V1/companies/branches")
    fun getCompanyBranches(@Query("company_id") companyId: String): Single<ApiList<Branch>>

    /**
     * Returns company departments for the specific company
     *
     * @param companyId specific company id
     *
     * @return [ApiList] of [Department]
     */
    @GET("V1/companies/departments")
    fun getCompanyDepartments(@Query("company_id") companyId: String): Single<ApiList<Department>>

    /**
     * Returns company positions for the specific company
     *
     * @param companyId specific company id
     *
     * @return [ApiList] of [Position]
     */
    @GET("V1/companies/positions")
    fun getCompanyPositions(@Query("company_id") companyId: String): Single<ApiList<Position>>

    /**
     * Returns company levels for the specific company
     *
     * @param companyId specific company id
     *
     * @return [ApiList] of [Level]
     */
    @GET("V1/companies/levels")
    fun getCompanyLevels(@Query("company_id") companyId: String): Single<ApiList<Level>>
}
