/*
 * Loads an enrollment period's entitlements summary for the stored user and turns it into view
 * state. Each onResume calls loadSummary. That method sends a repository request on the io
 * scheduler and passes its outcome to an AsyncSubject through EnrollmentBenefitsMapper or
 * FailureMessageHandler. It then subscribes to that subject on the main thread. The subscriber
 * stores the summary and pushes amounts, counts and flags into BehaviorSubjects, which replay
 * their latest value to late subscribers. The cancel, dismiss and retry subjects are written by
 * the small handler classes in this package.
 */
package tech.lorririx.flexenrollment.modules.summary

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.entitlement.EntitlementsSummary
import tech.lorririx.android.core.entitlement.FullTaxDetails
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.flexenrollment.repositories.EnrollmentBenefitsMapper
import tech.lorririx.flexenrollment.repositories.FailureMessageHandler
import tech.lorririx.flexenrollment.repositories.FlexEnrollmentRepository

class EnrollmentSummaryViewModel : BaseViewModel() {

    /**
     * Assign these before the first onResume: loadSummary reads enrollmentId and
     * enrollmentPeriodStatus, and reading an unset lateinit throws.
     */
    lateinit var enrollmentId: String
    lateinit var enrollmentPeriodStatus: String
    lateinit var enrollmentPeriodTitle: String
    lateinit var enrollmentPeriodDate: String
    /**
     * Holds the last summary delivered; it stays null until the first success, which is how
     * loadSummary decides whether to emit the start signal.
     */
    internal var summary: EntitlementsSummary? = null

    /**
     * PublishSubjects reach only current subscribers, while the BehaviorSubjects below also replay
     * their latest value to each new one.
     */
    internal val openState = PublishSubject.create<Boolean>()
    internal val summaryUpdates = PublishSubject.create<EntitlementsSummary>()
    internal val statusUpdates = PublishSubject.create<FullTaxDetails>()
    internal val primaryCountSubject = BehaviorSubject.create<Int>()
    internal val secondaryCountSubject = BehaviorSubject.create<Int>()
    internal val totalCountSubject = BehaviorSubject.create<Int>()
    internal val hasEnrollments = BehaviorSubject.create<Boolean>()
    internal val hasPrimaryItems = BehaviorSubject.create<Boolean>()
    internal val hasSecondaryItems = BehaviorSubject.create<Boolean>()
    internal val detailsText = BehaviorSubject.create<String>()
    internal val amountText = BehaviorSubject.create<String>()
    internal val creditAmountText = BehaviorSubject.create<String>()
    internal val debitAmountText = BehaviorSubject.create<String>()
    internal val loadStartedSignal = BehaviorSubject.create<Marker>()
    internal val loadSuccessSignal = BehaviorSubject.create<Marker>()
    internal val loadErrorSignal = BehaviorSubject.create<Marker>()
    internal val errorMessages = BehaviorSubject.create<String>()
    internal val dismissSignal = BehaviorSubject.create<Marker>()
    internal val retrySignal = BehaviorSubject.create<Marker>()
    internal val cancelSignal = BehaviorSubject.create<Marker>()
    internal val hasAdjustments = BehaviorSubject.create<Boolean>()
    /**
     * These keep the last enrolled counts so that totalCountSubject can be given their sum.
     */
    internal var primaryCount = 0
    internal var secondaryCount = 0
    /**
     * Declared as a var, so the repository object used for the request can be replaced.
     */
    internal var flexRepository = FlexEnrollmentRepository

    /**
     * Reloads on every resume, and each call adds new subscriptions to disposables.
     */
    override fun onResume() {
        loadSummary()
    }

    fun loadSummary() {
        val periodId = enrollmentId
        // An AsyncSubject hands subscribers only its last value, and only once it completes;
        // errors pass straight through.
        val essentialsResults = AsyncSubject.create<EntitlementsSummary>()
        val userId = AppPrefs.getUser()?.userId
        // A fresh key is made on each call, so every reload is sent as a separate request.
        val idempotentKey = UUID.randomUUID().toString()
        // With no stored user, no request is made and the subject gets nothing from this call.
        userId?.let {
            val flowable = flexRepository.repositoryApi.getEntitlementsSummary(
                idempotentKey,
                periodId,
                userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            flowable.subscribeBy(onError = FailureMessageHandler(essentialsResults),
                    onSuccess = EnrollmentBenefitsMapper(essentialsResults)).addTo(disposables)
        }

        essentialsResults
                .doOnSubscribe {
                    // Only a load made while no summary is held emits the start signal; later
                    // resumes refresh without it.
                    if (summary == null) {
                        loadStartedSignal.onNext(Marker)
                    }
                }
                .doOnNext { loadSuccessSignal.onNext(Marker) }
                .doOnError { loadErrorSignal.onNext(Marker) }
                .subscribeBy(onError = {
                    it.message?.let {
                        errorMessages.onNext(it)
                    }
                }) {
                    summary = it
                    it?.let {
                        // Missing totals count as 0, so both amount texts are emitted even when
                        // overallTotal is null.
                        val creditAmount = it.overallTotal?.computedPoints?.beforeTax ?: 0f
                        val debitAmount = it.overallTotal?.usablePoints ?: 0f
                        val creditAmountTextString = creditAmount.formatFloat()
                        val debitAmountTextString = debitAmount.formatFloat()
                        creditAmountText.onNext(creditAmountTextString)
                        debitAmountText.onNext(debitAmountTextString)

                        // The flag counts every add and none entitlement, enrolled or not; for
                        // example, 3 adds and 1 none give 4, so it is true.
                        val addEntitlementCount = it.addEntitlements.orEmpty().size
                        val noneEntitlementCount = it.noneEntitlements?.size ?: 0
                        val accumulatedCount = addEntitlementCount + noneEntitlementCount
                        if (accumulatedCount > 0) {
                            hasPrimaryItems.onNext(true)
                        } else {
                            hasPrimaryItems.onNext(false)
                        }

                        if (it.deductEntitlements.orEmpty().size > 0) {
                            hasSecondaryItems.onNext(true)
                        } else {
                            hasSecondaryItems.onNext(false)
                        }

                        // This is true when any of the three lists has entries.
                        val totalItems = accumulatedCount + it.deductEntitlements.orEmpty().size
                        if (totalItems > 0) {
                            hasEnrollments.onNext(true)
                        } else {
                            hasEnrollments.onNext(false)
                        }
                        // Only entitlements with an enrolled amount or text count as enrolled
                        primaryCount = it.addEntitlements.orEmpty()
                                .filter { it.enrolledAmount != null || it.enrolledText != null }
                                .size + noneEntitlementCount
                        // For example, 3 adds of which 2 have an amount or text, plus 1 none
                        // entitlement, give primaryCount 3, because none entitlements always
                        // count.
                        primaryCountSubject.onNext(primaryCount)
                        secondaryCount = it.deductEntitlements.orEmpty()
                                .filter { it.enrolledAmount != null || it.enrolledText != null }
                                .size
                        secondaryCountSubject.onNext(secondaryCount)

                        val addTotal = (it.addTotal?.computedPoints?.beforeTax ?: 0f).formatFloat()
                        // Any "+" that formatFloat writes is stripped, so the add total shows
                        // unsigned.
                        val addDetailsText = addTotal.replace("+", "")
                        detailsText.onNext(addDetailsText)

                        val deductAmount = (it.deductTotal?.computedPoints?.beforeTax ?: 0f)
                        // A positive deduct total gets a leading minus; 0 or a negative value is
                        // formatted as it is.
                        val amountTextString = if (deductAmount > 0.0f) {
                            "-"+(deductAmount.formatFloat())
                        } else {
                            deductAmount.formatFloat()
                        }
                        amountText.onNext(amountTextString)
                        // The total counts only enrolled entries, so it can be smaller than the
                        // list sizes behind hasEnrollments.
                        totalCountSubject.onNext(primaryCount + secondaryCount)
                        val fullTaxDetails = it.fullTaxDetails
                        // The flag is false when tax details exist with both lists empty.
                        // Otherwise, including when fullTaxDetails is null, it is true only if
                        // some entitlement exists; for example, null details and 2 adds give true.
                        if (fullTaxDetails != null && fullTaxDetails.limitedTaxedBenefits.orEmpty().size +
                                        fullTaxDetails.nonTaxableSourceBenefits.orEmpty().size == 0) {
                            hasAdjustments.onNext(false)
                        } else {
                            val addAndDeductCount = it.addEntitlements.orEmpty().size + it.deductEntitlements.orEmpty().size
                            val entitlementsCount = addAndDeductCount + (it.noneEntitlements?.size ?: 0)
                            if (entitlementsCount == 0) {
                                hasAdjustments.onNext(false)
                            } else {
                                hasAdjustments.onNext(true)
                            }
                        }
                    }
                    // This is emitted after every success, and the status must equal "Open"
                    // exactly, case included.
                    openState.onNext(enrollmentPeriodStatus == "Open")
                }.addTo(disposables)
    }
}
