/*
 * Loads one entitlement's details for an enrollment period and exposes them as Rx streams. The
 * caller sets the lateinit ids and status, and may change action, before onCreate, which publishes
 * whether the period is open, starts the load and shows the add or deduct section.
 * loadEntitlementDetails sends the request on the io scheduler and receives the result on the main
 * thread through an AsyncSubject. It then fills the stored fields and pushes names, summaries,
 * amounts and source or plan data to the subjects. The amount setters keep raw floats and publish
 * formatted strings, and handlers in this package call them or push to the subjects directly.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.flexenrollment.repositories.EntitlementsListMapper
import tech.lorririx.flexenrollment.repositories.FlexEnrollmentRepository
import tech.lorririx.flexenrollment.repositories.NetworkErrorHandler

/**
 * View model of the entitlement detail screen
 */
class BenefitDetailViewModel : BaseViewModel() {

    /**
     * Last entitlement delivered by a successful load, or null before any has arrived.
     */
    internal var detail: Entitlement? = null
    /**
     * Filled by the load from the source or plan details; when both exist the plan value is
     * written last and wins.
     */
    internal var selectedOption: String? = null
    internal var selectedCategory: SourceFormValue? = null
    /**
     * Copied from the source details' enrolled amount; a null here makes choice forms fall back to
     * the selected option's label.
     */
    internal var contributionAmount: Float? = null
    /**
     * Enrolled text from source details, replaced by the enrolled plan option's name, or an empty
     * string, when plan details exist.
     */
    internal var coverageLevel: String? = null

    internal var planOptions: List<PlanOption>? = null
    internal var planType: String? = null

    /**
     * Set to "source" or "plan" by whichever details block ran last during a load; null until a
     * load supplies either.
     */
    internal var detailType: String? = null

    internal var secondaryLabel: String? = null

    /**
     * One text per crediting date, with an empty string for a missing date, so its size always
     * matches the entitlement's list.
     */
    internal val creditingDateTexts = mutableListOf<String>()

    internal val walletNames = mutableListOf<String>()

    /**
     * Raw amounts kept alongside the formatted strings that the matching subjects publish; all
     * start at zero.
     */
    private var employerAmount: Float = 0f
    private var employeeAmount: Float = 0f
    private var deductionAmount: Float = 0f

    /**
     * These must be assigned before onCreate or loadEntitlementDetails run, since reading an unset
     * lateinit property throws.
     */
    lateinit var enrollmentPeriodId: String
    lateinit var entitlementId: String
    lateinit var entitlementName: String
    lateinit var enrollmentPeriodStatus: String

    /**
     * Only "add" and "deduct" change behaviour: they pick the visible section in onCreate, and
     * "deduct" puts a minus sign before positive deduct amounts.
     */
    internal var action = "add"

    /**
     * Reads true until onCreate compares the period status with "Open".
     */
    internal val openSubject = BehaviorSubject.createDefault(true)
    internal val loadingSubject = BehaviorSubject.create<Boolean>()
    internal val loadingStateSubject = BehaviorSubject.create<Boolean>()
    internal val entitlementNameSubject = BehaviorSubject.create<String>()
    internal val entitlementDescriptionSubject = BehaviorSubject.create<String>()
    internal val addVisibleSubject = BehaviorSubject.create<Boolean>()
    internal val deductVisibleSubject = BehaviorSubject.create<Boolean>()
    internal val planVisibleSubject = BehaviorSubject.create<Boolean>()
    internal val hasBenefitsSubject = BehaviorSubject.create<Boolean>()
    internal val hasPlansSubject = BehaviorSubject.create<Boolean>()
    internal val planNameSubject = BehaviorSubject.create<String>()
    internal val benefitSummarySubject = BehaviorSubject.create<String>()
    internal val planSummarySubject = BehaviorSubject.create<String>()
    internal val hasMultipleBenefitsSubject = BehaviorSubject.create<Boolean>()
    internal val hasMultiplePlansSubject = BehaviorSubject.create<Boolean>()
    internal val percentSubject = BehaviorSubject.create<String>()
    internal val employeeAmountSubject = BehaviorSubject.create<String>()
    internal val employerAmountSubject = BehaviorSubject.create<String>()
    internal val deductAmountSubject = BehaviorSubject.create<String>()
    /**
     * This and the other PublishSubject fields carry one-off events that are not replayed to later
     * subscribers, unlike the BehaviorSubject fields, which hand each new subscriber the latest
     * value.
     */
    internal val entitlementSelectedSubject = PublishSubject.create<Marker>()
    internal val errorSubject = PublishSubject.create<String>()
    internal val dependentSubject = BehaviorSubject.create<Marker>()
    internal val isTaxBehaviorTotal = BehaviorSubject.create<Boolean>()
    internal val enrolledAmountMissingSubject = PublishSubject.create<Marker>()
    internal val updatePersonalPlanError = PublishSubject.create<Marker>()

    internal val sourceTypeSubject = BehaviorSubject.create<String>()
    internal val sourceNameSubject = BehaviorSubject.create<String>()
    internal val loadStartedSubject = BehaviorSubject.create<Marker>()
    internal val loadFailedSubject = BehaviorSubject.create<Marker>()
    internal val loadSucceededSubject = BehaviorSubject.create<Marker>()
    internal val closeClickSubject = BehaviorSubject.create<Marker>()
    internal val matchClickSubject = BehaviorSubject.create<Marker>()

    internal val flexRepository = FlexEnrollmentRepository

    override fun onCreate() {
        // The status must be exactly "Open"; any other text, including a different letter case,
        // publishes false.
        openSubject.onNext(enrollmentPeriodStatus == "Open")
        loadEntitlementDetails()

        // Only true is pushed, and only for the matching action; any other action value leaves
        // both sections without a value.
        if (action == "add") {
            addVisibleSubject.onNext(true)
        } else if (action == "deduct") {
            deductVisibleSubject.onNext(true)
        }
    }

    fun setEmployerAmount(employerAmount: Float) {
        this.employerAmount = employerAmount
        this.employerAmountSubject.onNext(employerAmount.formatFloat())
    }

    internal fun setEmployeeAmount(employeeAmount: Float) {
        this.employeeAmount = employeeAmount
        this.employeeAmountSubject.onNext(employeeAmount.formatFloat())
    }

    internal fun setDeductAmount(deductAmount: Float) {
        this.deductionAmount = deductAmount
        // For example, action "deduct" with 25 publishes a minus sign before the formatted 25;
        // zero, negative amounts or the "add" action get no prefix.
        val prefix = if (action == "deduct" && deductAmount > 0) "-" else ""
        this.deductAmountSubject.onNext(prefix + deductAmount.formatFloat())
    }

    fun loadEntitlementDetails() {
        val periodId = enrollmentPeriodId
        val id = entitlementId
        // An AsyncSubject emits only its last value, after completion, and replays it or its error
        // to late subscribers, so the subscription below still gets the result whatever the
        // timing; both response handlers receive this subject.
        val entitlementObservable = AsyncSubject.create<Entitlement>()
        val userId = AppPrefs.user?.userId
        val requestId = UUID.randomUUID().toString()

        // Without a stored user id the request is skipped and nothing here feeds the subject.
        if (userId != null) {
            // The call runs on the io scheduler and its outcome is delivered on the Android main
            // thread, so the fields and subjects below are updated there.
            flexRepository.repositoryApi
                    .getEntitlementDetails(
                            requestId,
                            periodId,
                            userId,
                            id
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = NetworkErrorHandler(entitlementObservable),
                            onSuccess = EntitlementsListMapper(entitlementObservable))
                    .addTo(disposables)
        }

        // Each call builds its own subject and subscriptions, all added to disposables.
        entitlementObservable
                .doOnSubscribe {
                    // The load-started signal fires only on the first load, while no detail has been
                    // stored yet.
                    if (detail == null) {
                        loadStartedSubject.onNext(Marker.INSTANCE)
                    }
                }
                .doOnNext {
                    // Runs before the onNext block below, so observers of the success signal see
                    // it before the fields and other subjects are updated.
                    loadSucceededSubject.onNext(Marker.INSTANCE)
                }
                .doOnError {
                    // Runs before the error consumer below, which forwards only non-null messages,
                    // so an error without a message still signals failure.
                    loadFailedSubject.onNext(Marker.INSTANCE)
                }
                .subscribeBy(
                        onError = {
                            it.message?.apply { errorSubject.onNext(this) }
                        },
                        onNext = {
                            detail = it

                            it?.apply {
                                // A missing name becomes an empty string, which is both stored in
                                // entitlementName and published.
                                entitlementName = benefitName.orEmpty()
                                entitlementNameSubject.onNext(entitlementName)

                                entitlementDescriptionSubject.onNext(description?.enrollment.orEmpty())

                                val creditingDates = this.creditingDates.orEmpty()
                                val walletCategories = this.walletCategories.orEmpty()
                                // These lists are refilled on every load.
                                creditingDateTexts.clear()
                                creditingDates.forEach {
                                    creditingDateTexts.add(it.date.orEmpty())
                                }

                                walletNames.clear()
                                walletCategories.forEach {
                                    walletNames.add(it.name.orEmpty())
                                }

                                // Worked example: texts "A" and "B" give true, true and the
                                // summary "A, B"; a single "A" gives true, false and "A"; none
                                // gives false, false and an empty summary.
                                hasBenefitsSubject.onNext(creditingDates.isNotEmpty())
                                hasMultipleBenefitsSubject.onNext(creditingDates.size > 1)
                                if (creditingDates.size > 1)
                                    benefitSummarySubject.onNext(creditingDateTexts.joinToString())
                                else if (creditingDates.size == 1)
                                    benefitSummarySubject.onNext(creditingDateTexts.last())
                                else
                                    benefitSummarySubject.onNext("")

                                // Wallet categories follow the same rules for none, one or many,
                                // using walletNames.
                                hasPlansSubject.onNext(walletCategories.isNotEmpty())
                                hasMultiplePlansSubject.onNext(walletCategories.size > 1)
                                if (walletCategories.size > 1)
                                    planSummarySubject.onNext(walletNames.joinToString())
                                else if (walletCategories.size == 1)
                                    planSummarySubject.onNext(walletNames.last())
                                else
                                    planSummarySubject.onNext("")

                                // Published as the tax value followed by a percent sign, so 12
                                // becomes "12%".
                                percentSubject.onNext("$tax%")
                                // The employee amount comes from computedTax, while the employer
                                // and deduct amounts use the converted before-tax and after-tax
                                // points, each defaulting to 0 when absent.
                                setEmployeeAmount(computedTax)
                                setEmployerAmount(convertedPoints?.beforeTax ?: 0f)
                                setDeductAmount(convertedPoints?.afterTax ?: 0f)

                                // If plan details also exist, the block below overwrites
                                // detailType, coverageLevel, selectedOption and the source type
                                // set here.
                                sourceDetails?.apply {
                                    selectedCategory = formValue
                                    contributionAmount = enrolledAmount
                                    coverageLevel = enrolledText

                                    detailType = "source"
                                    sourceNameSubject.onNext(formLabel.orEmpty())
                                    sourceTypeSubject.onNext(formView.orEmpty())

                                    // Choice-type forms with no enrolled amount take the label of
                                    // the first selected option, which is null if none is
                                    // selected. With an amount they use enrolledText, as a text
                                    // form always does. Every other form view uses the amount as
                                    // text.
                                    selectedOption = if (formView == "multiple_choice" || formView == "dropdown") {
                                        if (contributionAmount == null) {
                                            formValue?.formOptions?.firstOrNull { it.selected }?.label
                                        } else {
                                            enrolledText
                                        }
                                    } else if (formView == "text") {
                                        enrolledText
                                    } else {
                                        // For any other view an amount of 50.0 gives "50.0", and
                                        // no enrolled amount gives null.
                                        enrolledAmount?.toString()
                                    }
                                }

                                planDetails?.apply {
                                    // All three values come from the first option with an enrolled
                                    // plan id; with none, coverageLevel is an empty string while
                                    // secondaryLabel and selectedOption become null.
                                    coverageLevel = planOptions?.firstOrNull { it.enrolledPlanId != null }?.name ?: ""
                                    secondaryLabel = planOptions?.firstOrNull { it.enrolledPlanId != null }?.enrolledPlanId

                                    selectedOption = planOptions?.firstOrNull { it.enrolledPlanId != null }?.planOptionId
                                    // The qualifier is needed because inside apply the bare names
                                    // planOptions and planType resolve to the plan details' own
                                    // properties.
                                    this@BenefitDetailViewModel.planOptions = planOptions

                                    detailType = "plan"
                                    this@BenefitDetailViewModel.planType = planType
                                    // Only the "dependent" plan type emits the dependent marker.
                                    if (planType == "dependent") {
                                        dependentSubject.onNext(Marker.INSTANCE)
                                    }

                                    planVisibleSubject.onNext(true)
                                    planNameSubject.onNext(planCategoryName.orEmpty())
                                    // Overrides any source type pushed from source details in the
                                    // same load.
                                    sourceTypeSubject.onNext("plan")
                                }
                            }
                        }
                ).addTo(disposables)
    }
}
