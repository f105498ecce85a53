/*
 * Pairs a nested point breakdown with a usable total. usablePoints is a primitive float, so an
 * absent key reads as 0.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class TotalComputedPoints(@SerializedName("computed_points")
                          var computedPoints: ConvertedPoints?,
                          @SerializedName("usable_points")
                          var usablePoints: Float)
