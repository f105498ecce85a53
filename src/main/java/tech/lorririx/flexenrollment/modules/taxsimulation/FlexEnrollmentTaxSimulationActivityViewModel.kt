/*
 * Turns the entitlements summary into the values the tax simulation screen observes. onCreate tags
 * each entitlement as an addition or a deduction and publishes them as a two-element list. It then
 * publishes two formatted totals. Reading entitlementsSummary before it has been assigned throws,
 * so the activity must set it first.
 */
package tech.lorririx.flexenrollment.modules.taxsimulation

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.entitlement.EntitlementShort
import tech.lorririx.android.core.entitlement.EntitlementsSummary
import tech.lorririx.android.core.utils.formatFloat

class FlexEnrollmentTaxSimulationActivityViewModel : BaseViewModel() {


    lateinit var entitlementsSummary: EntitlementsSummary

    lateinit var enrollmentPeriodTitle: String

    lateinit var enrollmentPeriodDate: String

    val taxableBalanceSubject: BehaviorSubject<String> = BehaviorSubject.create()

    val taxComputationSubject: BehaviorSubject<String> = BehaviorSubject.create()

    val rowsSubject: BehaviorSubject<List<List<EntitlementShort>>> = BehaviorSubject.create()

    override fun onCreate() {

        entitlementsSummary.apply {

            val rows = mutableListOf<List<EntitlementShort>>()

            // Each entry is tagged so its row knows which sign to show
            val add = addEntitlements.orEmpty().map {
                // This overwrites displayName on the entitlement object itself, so its earlier
                // value is gone afterwards. TaxItemRow treats any value other than "add" as a
                // deduction.
                it.displayName = "add"
                it
            }

            rows.add(add)

            val de = deductEntitlements.orEmpty().map {
                it.displayName = "deduct"
                it
            }

            rows.add(de)

            rowsSubject.onNext(rows)

            // Missing values count as 0. For example, beforeTax 100 and afterTax 80 give a taxable
            // balance of 20.
            val taxable = ((overallTotal?.computedPoints?.beforeTax ?: 0f) - (overallTotal?.computedPoints?.afterTax ?: 0f)).formatFloat()

            taxableBalanceSubject.onNext(taxable)

            // The taxed total is the after-tax value alone, 80 in the example above.
            val taxed = ((overallTotal?.computedPoints?.afterTax ?: 0f).formatFloat())

            taxComputationSubject.onNext(taxed)

        }


    }
}
