/*
 * Reads a response whose results key holds one value of T.
 */
package tech.lorririx.android.core.response

import com.google.gson.annotations.SerializedName

class SingleResult<T> {
    @SerializedName ("results")
    var results: T? = null
}
