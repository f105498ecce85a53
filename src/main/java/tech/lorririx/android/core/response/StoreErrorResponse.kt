/*
 * Carries the message from a store error response body.
 */
package tech.lorririx.android.core.response

import com.google.gson.annotations.SerializedName

data class StoreErrorResponse (

        @SerializedName("message")
        var message: String?
)
