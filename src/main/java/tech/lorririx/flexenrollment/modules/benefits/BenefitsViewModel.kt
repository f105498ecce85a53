/*
 * Loads the entitlements of one enrollment period each time onResume runs and turns them into view
 * state on BehaviorSubjects. loadBenefits picks its rows by mode: "add" joins add and none
 * entitlements, and "deduct" takes deduct entitlements. It then publishes the rows, a summed
 * before-tax total and the submittable flag. The loading and failure markers depend on whether
 * rows are already shown, so a reload over existing rows shows no loading state and reports its
 * failure through a separate marker.
 */
package tech.lorririx.flexenrollment.modules.benefits

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.flexenrollment.repositories.FlexEnrollmentRepository

class BenefitsViewModel : BaseViewModel() {

  /**
   * Must be set before onResume, since loadBenefits reads it and an unset lateinit throws.
   */
  lateinit var enrollmentPeriodId: String
  lateinit var benefitsTitle: String
  /**
   * Only "add" and "deduct" produce rows and a total; any other value still emits isSubmittable
   * and loadSucceeded but leaves the rows and total unchanged.
   */
  var mode: String = "add"
  var enrollmentPeriodStatus: String? = null

  val loadStarted = BehaviorSubject.create<Marker>()!!
  val loadSucceeded = BehaviorSubject.create<Marker>()!!
  val loadFailedEmpty = BehaviorSubject.create<Marker>()!!
  val loadFailedWithItems = BehaviorSubject.create<Marker>()!!
  val headerTitle = BehaviorSubject.create<String>()!!
  val subtitle = BehaviorSubject.create<String>()!!
  val totalAmount = BehaviorSubject.create<String>()!!
  val benefitCount = BehaviorSubject.create<Int>()!!
  val selectedCount = BehaviorSubject.create<Int>()!!

  /**
   * Starts as an empty list, so its value is non-null before the first load and the empty checks
   * below treat that as nothing shown yet.
   */
  val benefitItems = BehaviorSubject.createDefault(listOf<Entitlement>())!!

  private val flexRepository =
      FlexEnrollmentRepository

  val isSubmittable = BehaviorSubject.createDefault(false)!!

  override fun onResume() {
    loadBenefits()
  }

  fun loadBenefits() {
    disposables.add(flexRepository.getEntitlements(enrollmentPeriodId)
        .doOnSubscribe {
          // Only show the loading state when there is nothing to display yet
          if (benefitItems.value!!.isEmpty()) {
            loadStarted.onNext(Marker)
          }
        }
        .subscribeBy(
            onError = {
              if (benefitItems.value!!.isEmpty()) {
                loadFailedEmpty.onNext(Marker)
              } else {
                loadFailedWithItems.onNext(Marker)
              }
            },
            onNext = {
              var totalAmountValue = 0f
              if (mode == "add") {

                val benefits = it.addEntitlements.orEmpty()
                val additionalBenefits = it.noneEntitlements
                val items =
                    if (additionalBenefits != null) {
                      (benefits + additionalBenefits)
                    } else {
                      benefits
                    }
                items.forEach {
                  totalAmountValue += it.convertedPoints?.beforeTax ?: 0f
                }

                totalAmount.onNext(totalAmountValue.formatFloat())
                benefitItems.onNext(items)
              } else if (mode == "deduct") {

                val items = it.deductEntitlements.orEmpty()
                items.forEach {
                  totalAmountValue += it.convertedPoints?.beforeTax ?: 0f
                }

                // Deducted totals are shown as negative amounts
                if (totalAmountValue > 0) {
                  totalAmount.onNext("-${totalAmountValue.formatFloat()}")
                } else {
                  totalAmount.onNext(totalAmountValue.formatFloat())
                }
                benefitItems.onNext(items)
              }
              isSubmittable.onNext(it.isTaxBehaviorTotal)
              loadSucceeded.onNext(Marker)
            }
        ))
  }
}
