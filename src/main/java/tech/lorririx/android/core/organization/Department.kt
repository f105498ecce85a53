/*
 * Department record read from JSON by Gson. It has the same id, type and name layout as Branch,
 * Level and Position.
 */
package tech.lorririx.android.core.organization

import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so no getter is exposed and the values show up only through equals,
 * hashCode and toString. name accepts department_name or name.
 */
data class Department(@SerializedName("company_department_id")
                      private var companyDepartmentId: String?,
                      @SerializedName("department_id")
                      private var departmentId: String?,
                      @SerializedName("company_id")
                      private var companyId: String?,
                      @SerializedName("type")
                      private var type: String?,
                      @SerializedName("department_name", alternate = ["name"])
                      private var name: String?)
