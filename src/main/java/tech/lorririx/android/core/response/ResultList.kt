/*
 * Reads a response whose results key holds a list of T.
 */
package tech.lorririx.android.core.response

import com.google.gson.annotations.SerializedName

class ResultList<T> {
    @SerializedName ("results")
    var results: List<T>? = null
}
