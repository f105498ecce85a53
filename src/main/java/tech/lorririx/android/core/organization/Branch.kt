/*
 * Organization branch record read from JSON by Gson.
 */
package tech.lorririx.android.core.organization

import com.google.gson.annotations.SerializedName

/**
 * Only type and name are public; the three ids stay private. name is filled from either
 * branch_name or name.
 */
data class Branch(@SerializedName("company_branch_id")
                  private val companyBranchId: String?,
                  @SerializedName("branch_id")
                  private val branchId: String?,
                  @SerializedName("company_id")
                  private val companyId: String?,
                  @SerializedName("type")
                  val type: String?,
                  @SerializedName("branch_name", alternate = ["name"])
                  val name: String?)
