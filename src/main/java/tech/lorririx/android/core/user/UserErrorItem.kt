/*
 * One error entry with a code, a message and free-form conditions, of which only the message is
 * public.
 */
package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

/**
 * Other code cannot call this constructor, so instances come from Gson, which reaches it through
 * reflection.
 */
data class UserErrorItem private constructor(@SerializedName("code")
                                             private var code: String? = null,
                                             @SerializedName("message")
                                             var message: String? = null,
                                             @SerializedName("conditions")
                                             private var conditions: Any? = null)
