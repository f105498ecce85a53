/*
 * Holds a points amount before and after tax, read from JSON; absent keys keep 0F.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class ConvertedPoints(@SerializedName("before_tax")
                           var beforeTax:Float = 0F,
                           @SerializedName("after_tax")
                           var afterTax: Float = 0F)
