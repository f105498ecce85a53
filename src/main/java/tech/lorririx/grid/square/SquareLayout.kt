/*
 * Gson model of a square's layout, of which only code is public.
 */
package tech.lorririx.grid.square

import com.google.gson.annotations.SerializedName

/**
 * id and name are private but still count in equals.
 */
data class SquareLayout(@SerializedName("id")
                        private var id: String? = null,
                        @SerializedName("name")
                        private var name: String? = null,
                        @SerializedName("code")
                        var code: String?)
