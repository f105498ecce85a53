/*
 * Holds a user profile as Gson reads it from JSON: identity, names and titles, civil status,
 * gender, employment data, salary info, personal id data and contact number. Only statusCode,
 * companyId, userId, username and mobileNumber are public and mutable. The rest are private and
 * surface only through the generated equals, hashCode, toString and copy.
 */
package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user2.PersonalIdData
import tech.lorririx.android.core.user2.SalaryInfo

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor that Gson uses,
 * and keys missing from a response stay null. Gson deserializes the personal id and salary values
 * into their own types from the user2 package. Every other field, dates included, is kept as a
 * plain string, so no parsing or formatting happens here.
 */
data class User(@SerializedName("birthday")
                private var birthday: String? = null,
                @SerializedName("civil_status_code")
                private var civilStatusCode: String? = null,
                @SerializedName("personal_id_data")
                private var personalIdData: PersonalIdData? = null,
                @SerializedName("status_code")
                var statusCode: String? = null,
                @SerializedName("company_id")
                var companyId: String? = null,
                @SerializedName("user_type_name")
                private var userTypeName: String? = null,
                @SerializedName("status_name")
                private var statusName: String? = null,
                @SerializedName("auxiliary_name")
                private var auxiliaryName: String? = null,
                @SerializedName("last_name")
                private var lastName: String? = null,
                @SerializedName("gender_code")
                private var genderCode: String? = null,
                @SerializedName("user_type_code")
                private var userTypeCode: String? = null,
                @SerializedName("middle_name")
                private var middleName: String? = null,
                @SerializedName("salary_info")
                private var salaryInfo: SalaryInfo? = null,
                @SerializedName("prefix_title")
                private var prefixTitle: String? = null,
                @SerializedName("gender_name")
                private var genderName: String? = null,
                @SerializedName("cost_center")
                private var costCenter: String? = null,
                @SerializedName("user_id")
                var userId: String? = null,
                @SerializedName("nickname")
                private var nickname: String? = null,
                @SerializedName("employee_number")
                private var employeeNumber: String? = null,
                @SerializedName("suffix_title")
                private var suffixTitle: String? = null,
                @SerializedName("date_hired")
                private var dateHired: String? = null,
                @SerializedName("first_name")
                private var firstName: String? = null,
                @SerializedName("civil_status_name")
                private var civilStatusName: String? = null,
                @SerializedName("username")
                var username: String? = null,
                @SerializedName("mobile_number")
                var mobileNumber: String? = null,
                @SerializedName("hmo")
                private var hmo: String? = null)
