/*
 * Gson model of a grid category, whose squares key is parsed into nested Square objects.
 */
package tech.lorririx.grid.square

import com.google.gson.annotations.SerializedName

/**
 * id and both status properties are private, so other code reads only name, displayOrderId and
 * squares; squares is null when the key is absent.
 */
data class SquareCategory(@SerializedName("id")
                          private var id: String? = null,
                          @SerializedName("name")
                          var name: String?,
                          @SerializedName("display_order_id")
                          var displayOrderId: Int = 0,
                          @SerializedName("status_code")
                          private var statusCode: String? = null,
                          @SerializedName("status_name")
                          private var statusName: String? = null,
                          @SerializedName("squares")
                          var squares: List<Square>?)
