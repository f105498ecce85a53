/*
 * Turns a FullTaxDetails into display strings and section lists for the full tax simulation
 * screen, all pushed once from onCreate onto BehaviorSubjects so that views get the latest value
 * when they subscribe. fullTaxDetails and the two section titles must be set before onCreate, or
 * the lateinit reads throw. Each section list holds its title String followed by its benefits, or
 * it is empty with its has-flag false when that source is null or empty.
 */
package tech.lorririx.flexenrollment.modules.fulltaxsimulation

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.entitlement.FullTaxDetails
import tech.lorririx.android.core.utils.formatDouble
import tech.lorririx.android.core.utils.formatFloat

class FullTaxSimulationViewModel : BaseViewModel() {

  lateinit var fullTaxDetails: FullTaxDetails
  lateinit var taxableBenefitsTitle: String
  lateinit var grossTitle: String
  lateinit var nonTaxableBenefitsTitle: String
  lateinit var limitedBenefitsTitle: String
  lateinit var enrollmentPeriodTitle: String
  lateinit var enrollmentPeriodDate: String

  val totalTaxText = BehaviorSubject.create<String>()!!
  val nonTaxableItems = BehaviorSubject.create<MutableList<Any>>()!!
  val limitedItems = BehaviorSubject.create<MutableList<Any>>()!!
  val hasNonTaxableItems = BehaviorSubject.create<Boolean>()!!
  val hasLimitedItems = BehaviorSubject.create<Boolean>()!!
  val federalTaxText = BehaviorSubject.create<String>()!!
  val taxPercentText = BehaviorSubject.create<String>()!!
  val nonTaxableTotalText = BehaviorSubject.create<String>()!!
  val limitedTotalText = BehaviorSubject.create<String>()!!
  val stateTaxText = BehaviorSubject.create<String>()!!
  val savingsText = BehaviorSubject.create<String>()!!

  override fun onCreate() {
    totalTaxText.onNext(fullTaxDetails.totalConvertedBalance.formatFloat())
    federalTaxText.onNext(fullTaxDetails.taxableBalance.formatFloat())
    // taxRate is shown as given with a percent sign, so 12 becomes "12%".
    taxPercentText.onNext("${fullTaxDetails.taxRate}%")
    var savingsStr = ""
    // Savings and state tax follow the same rule: a positive value gets a leading "-", and zero or
    // less is formatted without one.
    if (fullTaxDetails.totalDeductions > 0) {
      savingsStr = "-"
    }
    savingsStr += fullTaxDetails.totalDeductions.formatFloat()
    savingsText.onNext(savingsStr)
    var stateTaxTextStr = ""
    if (fullTaxDetails.computedTax > 0) {
      stateTaxTextStr = "-"
    }
    stateTaxTextStr += fullTaxDetails.computedTax.formatFloat()
    stateTaxText.onNext(stateTaxTextStr)

    // Each section starts with its title string followed by its benefit rows
    val nonTaxableData = mutableListOf<Any>()
    if (fullTaxDetails.nonTaxableSourceBenefits.orEmpty().isNotEmpty()) {
      nonTaxableData.add(nonTaxableBenefitsTitle)
      nonTaxableData.addAll(fullTaxDetails.nonTaxableSourceBenefits.orEmpty())
      hasNonTaxableItems.onNext(true)
    } else {
      hasNonTaxableItems.onNext(false)
    }
    // A fresh list is emitted on each call, so running onCreate again does not append to earlier
    // sections.
    nonTaxableItems.onNext(nonTaxableData)

    val limitedData = mutableListOf<Any>()
    if (fullTaxDetails.limitedTaxedBenefits.orEmpty().isNotEmpty()) {
      limitedData.add(limitedBenefitsTitle)
      limitedData.addAll(fullTaxDetails.limitedTaxedBenefits.orEmpty())
      hasLimitedItems.onNext(true)
    } else {
      hasLimitedItems.onNext(false)
    }
    limitedItems.onNext(limitedData)

    // Section totals are summed as Double over the same lists, with null counting as empty;
    // amounts of 100 and 50.5 give 150.5, which is published as "-" plus its formatted value.
    var nonTaxableDeductions = 0.0
    fullTaxDetails.nonTaxableSourceBenefits.orEmpty().forEach {
      nonTaxableDeductions += it.amount
    }
    var limitedDeductions = 0.0
    fullTaxDetails.limitedTaxedBenefits.orEmpty().forEach {
      limitedDeductions += it.amount
    }

    val nonTaxableSign = if (nonTaxableDeductions > 0) "-" else ""
    val limitedSign = if (limitedDeductions > 0) "-" else ""

    nonTaxableTotalText.onNext(nonTaxableSign + nonTaxableDeductions.formatDouble())
    limitedTotalText.onNext(limitedSign + limitedDeductions.formatDouble())
  }
}
