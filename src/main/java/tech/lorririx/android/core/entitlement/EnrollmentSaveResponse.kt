/*
 * Carries the reply to saving an enrollment: a success flag, converted points, a points breakdown,
 * usable points and timestamps. Only entitlementId is public, so callers read that id and nothing
 * else directly.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

/**
 * The breakdown is typed List<Any>, so Gson fills it with generic maps, lists, strings, numbers or
 * booleans, whatever the JSON holds.
 */
data class EnrollmentSaveResponse(@SerializedName("converted_points")
                                  private var convertedPoints: ConvertedPoints?,

                                  @SerializedName("created_at")
                                  private var createdAt: String? = null,

                                  @SerializedName("entitlement_id")
                                  var entitlementId: String? = null,

                                  @SerializedName("points_breakdown")
                                  private var pointsBreakdown: List<Any>? = null,

                                  @SerializedName("success")
                                  private var success: Boolean = false,

                                  @SerializedName("updated_at")
                                  private var updatedAt: String? = null,

                                  @SerializedName("usable_points")
                                  private var usablePoints: Float = 0F)
