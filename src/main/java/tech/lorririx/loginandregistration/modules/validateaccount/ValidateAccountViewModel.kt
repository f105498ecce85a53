/*
 * Holds the state of an account validation form and exposes it to a view through Rx subjects. The
 * view writes the text fields, then calls the update methods, which push each field's emptiness
 * into BehaviorSubjects that replay the latest value to new subscribers. onCreate builds the list
 * of enabled registration types from loginSettings, so loginSettings must be assigned before it
 * runs. The nested classes take the shapes of Rx callbacks and share this view model's state. One
 * pair signals loading start and finish, a result handler stores the new account id or fires
 * activation triggers, a completion handler then picks the default or open trigger, and an error
 * handler relays messages.
 */
package tech.lorririx.loginandregistration.modules.validateaccount

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.user.LoginSettings
import tech.lorririx.loginandregistration.repositories.RegistrationRepository
import tech.lorririx.loginandregistration.repositories.networking.registration.response.ValidateUserResponse

class ValidateAccountViewModel : BaseViewModel() {

    /**
     * Read by RegistrationTypeHandler, so it must be assigned before that handler runs or the
     * lateinit read throws.
     */
    lateinit var registrationType: String
    lateinit var companyId: String
    lateinit var agreementId: String
    /**
     * Set only by RegistrationResultHandler on an "added" status, and RegistrationTypeHandler
     * fires nothing while it is still null.
     */
    var newAccountId: String? = null
    var tinText: String? = null
    var sssText: String? = null
    var birthdayText: String? = null
    /**
     * Non-null with an empty default, so its emptiness check needs no null handling, unlike the
     * other text fields.
     */
    var employeeNumberText: String = ""
    val repository = RegistrationRepository
    lateinit var loginSettings: LoginSettings
    var enabledRegistrationTypes: MutableList<String> = mutableListOf()

    val openRegistrationTrigger: PublishSubject<Marker> = PublishSubject.create<Marker>()
    val defaultRegistrationTrigger: PublishSubject<Marker> = PublishSubject.create<Marker>()
    val registrationCompleteTrigger: PublishSubject<Marker> = PublishSubject.create<Marker>()

    val errorMessages: PublishSubject<String> = PublishSubject.create<String>()
    val birthdayTextSubject: PublishSubject<String> = PublishSubject.create<String>()

    val registrationTypesSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()

    /**
     * The empty flags start at false, so a subscriber sees no required-field error before any
     * update method is called.
     */
    val birthdayEmpty: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val employeeNumberEmpty: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val tinEmpty: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val sssEmpty: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val loadingStartedTrigger: PublishSubject<Marker> = PublishSubject.create<Marker>()
    val loadingFinishedTrigger: PublishSubject<Marker> = PublishSubject.create<Marker>()

    val activatedTrigger: PublishSubject<Marker> = PublishSubject.create<Marker>()
    val deactivatedTrigger: PublishSubject<Marker> = PublishSubject.create<Marker>()

    fun updateEmployeeNumberEmpty() {
        employeeNumberEmpty.onNext(employeeNumberText.isEmpty())
    }

    fun updateTinEmpty() {
        // Emits true only when tinText is null or empty.
        tinEmpty.onNext(tinText == null || tinText?.isEmpty() ?: false)
    }

    fun updateSssEmpty() {
        sssEmpty.onNext(sssText == null || sssText?.isEmpty() ?: false)
    }

    fun updateBirthdayEmpty() {
        // Emits true when birthdayText is empty, and also when it is null through the ?: true
        // fallback.
        birthdayEmpty.onNext(birthdayText?.isEmpty() ?: true)
    }

    /**
     * Rebuilds the list from scratch, so calling this again does not duplicate keys, and a null
     * userDetails emits an empty list. For example, the entries tin=true and sss=false emit
     * ["tin"].
     */
    override fun onCreate() {
        enabledRegistrationTypes = mutableListOf()
        loginSettings.userDetails?.forEach { (key, value) ->
            if (value) {
                enabledRegistrationTypes.add(key)
            }
        }
        registrationTypesSubject.onNext(enabledRegistrationTypes)
    }

    /**
     * The emitted value is ignored, and the class only signals that loading started.
     */
    class OnSubscribeEmitter<T>(private val viewModel: ValidateAccountViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.loadingStartedTrigger.onNext(Marker)
        }
    }

    class OnCompleteEmitter(private val viewModel: ValidateAccountViewModel) : Action {
        override fun run() {
            viewModel.loadingFinishedTrigger.onNext(Marker)
        }
    }

    /**
     * Also ends loading, so a failed request stops the indicator just as completion does.
     */
    class OnErrorEmitter<T>(private val viewModel: ValidateAccountViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.loadingFinishedTrigger.onNext(Marker)
        }
    }

    class RegistrationResultHandler(private val viewModel: ValidateAccountViewModel)
        : Function1<ValidateUserResponse, Unit> {

        /**
         * approved and activated fire activatedTrigger, while for_approval, discontinued and
         * deactivated fire deactivatedTrigger. Any other status changes nothing.
         */
        override fun invoke(response: ValidateUserResponse) {
            when (response.status) {
                "added" -> viewModel.newAccountId = response.userId
                "approved" -> viewModel.activatedTrigger.onNext(Marker)
                "for_approval" -> viewModel.deactivatedTrigger.onNext(Marker)
                "discontinued" -> viewModel.deactivatedTrigger.onNext(Marker)
                "activated" -> viewModel.activatedTrigger.onNext(Marker)
                "deactivated" -> viewModel.deactivatedTrigger.onNext(Marker)
            }
        }
    }

    class RegistrationTypeHandler(private val viewModel: ValidateAccountViewModel)
        : Function0<Unit> {

        override fun invoke() {
            // Navigation depends on an earlier "added" response having set newAccountId. A
            // registrationType other than default or open emits nothing.
            if (viewModel.newAccountId != null) {
                when (viewModel.registrationType) {
                    "default" -> viewModel.defaultRegistrationTrigger.onNext(Marker)
                    "open" -> viewModel.openRegistrationTrigger.onNext(Marker)
                }
            }
        }
    }

    class RegistrationErrorHandler(private val viewModel: ValidateAccountViewModel)
        : Function1<Throwable, Unit> {

        override fun invoke(error: Throwable) {
            // An error whose message is null is dropped without emitting anything.
            error.message?.apply {
                viewModel.errorMessages.onNext(this)
            }
        }
    }
}
