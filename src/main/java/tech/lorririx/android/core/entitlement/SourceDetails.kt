/*
 * Gson model of a source's form presentation: label, view string and SourceFormValue. allowBuyback
 * is private.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class SourceDetails(
    @SerializedName("allow_buyback") private var allowBuyback: Boolean,
    @SerializedName("form_label") var formLabel: String?,
    @SerializedName("form_value") var formValue: SourceFormValue?,
    @SerializedName("form_view") var formView: String?
)
