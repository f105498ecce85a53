package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.flexenrollment.repositories.FlexEnrollmentRepository

/**
 * A view model for the list of dependents option.
 */
class FlexBenefitPlanDependentsViewModel : BaseViewModel() {

    companion object
    /** Whether or not the current enrollment period is open for enrollment */
    val isEnrollmentOpen = BehaviorSubject.createDefault(true)

    // Must be set before the view model is used
    lateinit var planOptions: List<PlanOption>
    lateinit var enrollmentPeriodId: String
    /**
     * Only the exact string "Open" marks the period as open in onCreate; any other status closes
     * enrollment.
     */
    lateinit var enrollmentPeriodStatus: String
    lateinit var entitlementId: String

    /** A RecyclerView list items */
    val dependents = BehaviorSubject.createDefault(listOf<Any>("Footer"))

    /** Propagates error messages */
    val errorMessages = PublishSubject.create<String>()

    /** Whether or not to display loading state */
    val loadingState = PublishSubject.create<Marker>()

    private val pendingRetries = PublishSubject.create<Marker>()

    /** Propagates empty state event */
    val errorEmptyState = PublishSubject.create<Marker>()

    /** Propagates error list state event */
    val errorListState = PublishSubject.create<Marker>()

    /** Backend repository that handles networking */
    var flexRepository = FlexEnrollmentRepository

    /** When the view is created */
    override fun onCreate() {
        // Set whether or not the enrollment period is open for enrollment
        isEnrollmentOpen.onNext(enrollmentPeriodStatus == "Open")
    }

    /** When the view is resumed */
    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from another screen.
        loadDependents()
    }

    /** Load list of dependents */
    fun loadDependents() {
        // The list always ends with the "Footer" marker, so a size of 1 means no dependents have
        // been loaded yet.
        flexRepository.getDependents(entitlementId, enrollmentPeriodId)
                .doOnSubscribe {
                    // Only the footer is listed, so show the loading state
                    if (dependents.value!!.size == 1) loadingState.onNext(Marker)
                }
                .subscribeBy(
                        onError = {
                            // The list size decides which of the error states to display
                            if (dependents.value!!.size == 1) {
                                // Nothing loaded yet, so the whole list is replaced by the empty
                                // error state.
                                errorEmptyState.onNext(Marker)
                            } else {
                                // Dependents from an earlier load stay listed, so only the list
                                // error state is raised.
                                errorListState.onNext(Marker)
                            }
                        },
                        onNext = {
                            val list: MutableList<Any> = ArrayList()
                            it.forEach { dependent -> list.add(dependent) }
                            list.add("Footer")
                            dependents.onNext(list)
                        })
    }
}
