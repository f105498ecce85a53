/*
 * One selectable choice in a form field's option list.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

/**
 * selected and value are non-null primitives, so a missing JSON key leaves false or 0 rather than
 * null.
 */
data class SourceFormValueOptions(@SerializedName("label")
                             var label: String?,
                             @SerializedName("selected")
                             var selected: Boolean,
                             @SerializedName("value")
                             var value: Float)
