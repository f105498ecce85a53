/*
 * Holds one query filter made of a field, a value and a condition type, each optional.
 */
package tech.lorririx.android.core.store

import com.google.gson.annotations.SerializedName

data class Filter(

        @SerializedName("field")
        val field: String? = null,

        @SerializedName("value")
        val value: String? = null,

        @SerializedName("condition_type")
        val conditionType: String? = null
) {
}
