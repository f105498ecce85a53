/*
 * Holds one sort rule made of a field and a direction, both optional.
 */
package tech.lorririx.android.core.store

import com.google.gson.annotations.SerializedName

data class SortOrder(

        @SerializedName("field")
        val field: String? = null,

        @SerializedName("direction")
        val direction: String? = null
) {
}
