/*
 * Gson model of one grid square; @SerializedName maps snake_case JSON keys to properties, and
 * SquareCategory holds lists of these.
 */
package tech.lorririx.grid.square

import com.google.gson.annotations.SerializedName

/**
 * The private properties are set only through Gson, yet they still count in data-class equals and
 * copy. hasUpdates has no annotation, so Gson matches the key hasUpdates. Each default equals the
 * JVM zero value.
 */
data class Square(@SerializedName("public_id")
                  var id: String?,
                  @SerializedName("name")
                  var name: String?,
                  @SerializedName("display_order_id")
                  var displayOrderId: Int = 0,
                  @SerializedName("image_url")
                  var imageUrl: String?,
                  @SerializedName("is_company_square")
                  private var isCompanySquare: Boolean = false,
                  @SerializedName("status_name")
                  private var statusName: String? = null,
                  @SerializedName("status_code")
                  private var statusCode: String? = null,
                  @SerializedName("layout")
                  var layout: SquareLayout?,
                  var hasUpdates: Boolean = false)
