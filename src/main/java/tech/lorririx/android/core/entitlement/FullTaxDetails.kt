/*
 * Gson model of a tax breakdown: computed tax, converted balance, deductions and taxable balance
 * as Floats, and the rate as text. Two BenefitAmount lists hold the non-taxable source benefits
 * and the limited-taxed benefits.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

class FullTaxDetails(
    @SerializedName("computed_tax") var computedTax: Float,
    @SerializedName("total_converted_balance") var totalConvertedBalance: Float,
    @SerializedName("total_deductions") var totalDeductions: Float,
    @SerializedName("taxable_balance") var taxableBalance: Float,
    @SerializedName("tax_rate") var taxRate: String?,
    @SerializedName("non_taxable_source_benefits") var nonTaxableSourceBenefits: List<BenefitAmount>?,
    @SerializedName("limited_taxed_benefits") var limitedTaxedBenefits: List<BenefitAmount>?
)
