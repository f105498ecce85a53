/*
 * Holds the form state for a dependent. Each validator stores a private flag and pushes it to a
 * matching BehaviorSubject that the UI can observe. onCreate must run after the lateinit ids and
 * status are set: it publishes whether enrollment is open, then loads relationships off the main
 * thread and relays the list or an error message through subjects. The nested handler classes turn
 * save results into an events marker or an errorMessage.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents.detail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.entitlement.Dependent
import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.android.core.entitlement.Relationship
import tech.lorririx.flexenrollment.repositories.ErrorResponseHandler
import tech.lorririx.flexenrollment.repositories.FlexEnrollmentRepository
import tech.lorririx.flexenrollment.repositories.PayloadSuccessHandler

class DependentDetailViewModel: BaseViewModel() {

    /**
     * Flags start false, so hasErrors stays false until the validators have run.
     */
    private var firstNameEmpty = false
    private var lastNameEmpty = false
    private var birthDateEmpty = false
    private var planMissing = false
    private var benefitMissing = false

    /**
     * Reading these in onCreate before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var enrollmentPeriodId: String
    lateinit var entitlementId: String
    lateinit var enrollmentPeriodStatus: String
    var detailState: Dependent? = null
    var selectedPlan: Relationship? = null
    var selectedBenefit: PlanOption? = null

    var action = "add"
    var repository = FlexEnrollmentRepository
    var firstName = ""
    var lastName = ""
    var birthDate = ""
    /**
     * Recomputed on every read, e.g. after only validateFirstName with firstName "" it returns
     * true.
     */
    val hasErrors get() = firstNameEmpty || lastNameEmpty || birthDateEmpty || planMissing || benefitMissing
    
    /**
     * Defaults to true, so observers see open enrollment until onCreate sets the real status.
     */
    val enrollmentOpen = BehaviorSubject.createDefault(true)
    val titleText = BehaviorSubject.create<String>()
    val subtitleText = BehaviorSubject.create<String>()
    val descriptionText = BehaviorSubject.create<String>()
    val planName = BehaviorSubject.create<String>()
    val benefitName = BehaviorSubject.create<String>()

    val firstNameEmptyState = BehaviorSubject.create<Boolean>()
    val lastNameEmptyState = BehaviorSubject.create<Boolean>()
    val birthDateEmptyState = BehaviorSubject.create<Boolean>()
    val planMissingState = BehaviorSubject.create<Boolean>()
    val benefitMissingState = BehaviorSubject.create<Boolean>()
    val relationships = BehaviorSubject.create<List<Relationship>>()
    val errorMessage = BehaviorSubject.create<String>()
    /**
     * As a PublishSubject it does not replay markers emitted before a subscriber attaches.
     */
    val events = PublishSubject.create<Marker>()

    /**
     * Validating right after assignment updates planName and planMissingState in one call.
     */
    fun setPlan(plan: Relationship){
        selectedPlan = plan
        validatePlan()
    }

    fun setBenefit(benefit: PlanOption){
        selectedBenefit = benefit
        validateBenefit()
    }

    fun validateFirstName(){
        firstNameEmpty = firstName.isEmpty()
        firstNameEmptyState.onNext(firstNameEmpty)
    }

    fun validateLastName(){
        lastNameEmpty = lastName.isEmpty()
        lastNameEmptyState.onNext(lastNameEmpty)
    }

    fun validateBirthDate(){
        birthDateEmpty = birthDate.isEmpty()
        birthDateEmptyState.onNext(birthDateEmpty)
    }

    /**
     * planName is emitted only for a non-null plan, so clearing the selection keeps the last name
     * there while planMissing becomes true.
     */
    fun validatePlan(){
        val plan = selectedPlan
        if (plan != null){
           planName.onNext(plan.name)
            planMissing = false
        } else
            planMissing = true

        planMissingState.onNext(planMissing)
    }

    fun validateBenefit(){
        val benefit = selectedBenefit
        if (benefit != null){
            // A null benefit name becomes "", because RxJava 2 subjects reject null values.
            benefitName.onNext(benefit.name.orEmpty())
            benefitMissing = false
        } else
            benefitMissing = true

        benefitMissingState.onNext(benefitMissing)
    }

    override fun onCreate() {
        // Case-sensitive exact match: "open" or any other status yields false.
        enrollmentOpen.onNext(enrollmentPeriodStatus == "Open")

        // Get the Plans
        val loadedRelationships = AsyncSubject.create<List<Relationship>>()
        // A fresh id is generated for each load.
        val correlationId = UUID.randomUUID().toString()
        // Network work runs on the io scheduler, and results are observed on the main thread.
        repository.repositoryApi.getRelationships(correlationId, entitlementId, enrollmentPeriodId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ErrorResponseHandler(loadedRelationships),
                onSuccess = PayloadSuccessHandler(loadedRelationships)
            )

        // An error with a null message is dropped, so errorMessage emits nothing.
        loadedRelationships.subscribeBy(
            onError = { it.message?.let { message -> errorMessage.onNext(message) } },
            onNext = { relationships.onNext(it)}
        )
    }

    /**
     * Ignores the result and signals a completed save by emitting Marker on events.
     */
    class PlanSavedHandler(private val plan: Relationship, private val benefit: PlanOption, private val viewModel: DependentDetailViewModel): (Any?)->(Unit) {
        override fun invoke(p1: Any?) {
            viewModel.events.onNext(Marker)
        }
    }

    /**
     * Expects a Throwable argument; a message-less error leaves errorMessage unchanged.
     */
    class PlanErrorHandler(private val plan: Relationship, private val benefit: PlanOption, private val viewModel: DependentDetailViewModel): (Any?)->(Unit) {
        override fun invoke(p1: Any?) {
            (p1 as Throwable).message?.let { viewModel.errorMessage.onNext(it) }
        }
    }

    /**
     * Same as PlanSavedHandler: any result becomes a Marker on events.
     */
    class BenefitSavedHandler(private val benefit: PlanOption, private val viewModel: DependentDetailViewModel): (Any?)->(Unit) {
        override fun invoke(p1: Any?) {
            viewModel.events.onNext(Marker)
        }
    }

    /**
     * Same as PlanErrorHandler: only a non-null message reaches errorMessage.
     */
    class BenefitErrorHandler(private val benefit: PlanOption, private val viewModel: DependentDetailViewModel): (Any?)->(Unit) {
        override fun invoke(p1: Any?) {
            (p1 as Throwable).message?.let { viewModel.errorMessage.onNext(it) }
        }
    }
}
