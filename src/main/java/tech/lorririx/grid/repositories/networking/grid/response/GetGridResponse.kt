/*
 * Gson model for a grid response whose categories list may be missing, so it is nullable.
 */
package tech.lorririx.grid.repositories.networking.grid.response

import com.google.gson.annotations.SerializedName
import tech.lorririx.grid.square.SquareCategory

data class GetGridResponse(
        @SerializedName("categories") var categories: List<SquareCategory>?
)
