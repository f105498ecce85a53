/*
 * Groups error items under the request parameter they concern; only the item list is public, and
 * its entries may be null.
 */
package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

data class UserParameterErrors private constructor(@SerializedName("errors")
                                                   var errors: List<UserErrorItem?>? = null,
                                                   @SerializedName("param")
                                                   private var param: String? = null)
