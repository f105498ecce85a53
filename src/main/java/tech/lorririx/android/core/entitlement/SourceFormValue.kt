/*
 * Describes one form input for Gson: its list of choices plus a numeric range and step. Every
 * field is nullable, so any key can be absent from the JSON.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

/**
 * Label and maxChar are private, so callers get no getter for them, but equals and toString still
 * include them.
 */
data class SourceFormValue(@SerializedName("form_options")
                      var formOptions: List<SourceFormValueOptions>?,
                      @SerializedName("label")
                      private var label: String?,
                      @SerializedName("increment")
                      var increment: Float?,
                      @SerializedName("max_char")
                      private var maxChar: Int?,
                      @SerializedName("maximum")
                      var maximum: Int?,
                      @SerializedName("minimum")
                      var minimum: Int?)
