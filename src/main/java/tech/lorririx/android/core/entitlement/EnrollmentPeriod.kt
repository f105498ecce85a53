package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

/**
 * User's specific enrollment period schedule
 */
data class EnrollmentPeriod(@SerializedName("enrollment_period_id")
                            var id: String? = null,

                            @SerializedName("enrollment_period_name")
                            var name: String? = null,

                            @SerializedName("enrollment_period_status_name")
                            var enrollmentPeriodStatus: String? = null,

                            @SerializedName("company_user_status_name")
                            var userEnrollmentStatus: String? = null,

                            @SerializedName("start_date")
                            var startDate: String? = null,

                            @SerializedName("end_date")
                            var endDate: String? = null)
