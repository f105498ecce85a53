/*
 * Wraps a list response: a status code and a success flag beside a nullable results list of T.
 */
package tech.lorririx.android.core.response

import com.google.gson.annotations.SerializedName

data class ApiList<T> (

        @SerializedName("status_code")
        private var statusCode: Int ,

        @SerializedName("success")
        private var success: Boolean ,

        @SerializedName("results")
        var results: List<T>?
)
