/*
 * Holds one user's profile record as Gson maps it from snake_case JSON keys. Every field is
 * nullable and defaults to null, so an absent key leaves that field null. Callers can read and
 * reassign the public var fields, such as names, birthday, employee number and civil status name.
 * Codes, ids, titles, nickname and the salary block are private and show up only through the
 * generated equals, hashCode, toString and copy. The salary_info key maps to SalaryInfoCurrent,
 * and personal_id_data maps to PersonalIdData.
 */
package tech.lorririx.android.core.user2

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * use, and dates such as birthday and date_hired stay unparsed strings.
 */
data class UserData(
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("civil_status_code")
    private var civilStatusCode: String? = null,
    @SerializedName("personal_id_data")
    var personalIdData: PersonalIdData? = null,
    @SerializedName("status_code")
    private var statusCode: String? = null,
    @SerializedName("company_id")
    private var companyId: String? = null,
    @SerializedName("user_type_name")
    private var userTypeName: String? = null,
    @SerializedName("status_name")
    private var statusName: String? = null,
    @SerializedName("auxiliary_name")
    var auxiliaryName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("gender_code")
    private var genderCode: String? = null,
    @SerializedName("user_type_code")
    private var userTypeCode: String? = null,
    @SerializedName("middle_name")
    var middleName: String? = null,
    @SerializedName("salary_info")
    private var salaryInfo: SalaryInfoCurrent? = null,
    @SerializedName("prefix_title")
    private var prefixTitle: String? = null,
    @SerializedName("gender_name")
    var genderName: String? = null,
    @SerializedName("cost_center")
    var costCenter: String? = null,
    @SerializedName("user_id")
    private var userId: String? = null,
    @SerializedName("nickname")
    private var nickname: String? = null,
    @SerializedName("employee_number")
    var employeeNumber: String? = null,
    @SerializedName("suffix_title")
    private var suffixTitle: String? = null,
    @SerializedName("date_hired")
    var dateHired: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("civil_status_name")
    var civilStatusName: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("mobile_number")
    var mobileNumber: String? = null,
    @SerializedName("hmo")
    var hmo: String? = null
)
