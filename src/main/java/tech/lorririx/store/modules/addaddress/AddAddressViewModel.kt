/*
 * Holds the add-address form's seven text fields, checks each for emptiness and publishes the
 * results and save events as Rx subjects for a screen to observe. Each validate method writes its
 * private flag and pushes the same boolean to the matching BehaviorSubject, so hasErrors is
 * current only for fields whose validate call has run since their last edit. The nested Consumer
 * and function classes turn save-pipeline callbacks into emissions: start shows progress, success
 * hides it, failure hides it and signals failure, and the forwarders pass on the saved Customer or
 * the error message.
 */
package tech.lorririx.store.modules.addaddress

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.store.model.Customer
import tech.lorririx.store.repositories.CartRepository

class AddAddressViewModel : BaseViewModel() {

    var repository = CartRepository

    /**
     * Set from outside with no change hook, so a validate call must follow each edit for the flags
     * to match the text.
     */
    var street = ""
    var apartment = ""
    var city = ""
    var state = ""
    var zip = ""
    var phone = ""
    var barangay = ""

    /**
     * All flags start false, so hasErrors reads false before any validate call, even with every
     * field empty.
     */
    private var streetIsEmpty = false
    private var apartmentIsEmpty = false
    private var cityIsEmpty = false
    private var stateIsEmpty = false
    private var zipIsEmpty = false
    private var phoneIsEmpty = false
    private var barangayIsEmpty = false

    /**
     * Read after the validate calls, so it reflects the fields as they are now.
     */
    val hasErrors get() = streetIsEmpty || apartmentIsEmpty || cityIsEmpty
            || stateIsEmpty || zipIsEmpty || phoneIsEmpty || barangayIsEmpty

    /**
     * A BehaviorSubject replays its last result to a new subscriber; nothing is replayed before
     * the first validate call for that field.
     */
    val streetEmptySubject = BehaviorSubject.create<Boolean>()
    val apartmentEmptySubject = BehaviorSubject.create<Boolean>()
    val cityEmptySubject = BehaviorSubject.create<Boolean>()
    val stateEmptySubject = BehaviorSubject.create<Boolean>()
    val zipEmptySubject = BehaviorSubject.create<Boolean>()
    val phoneEmptySubject = BehaviorSubject.create<Boolean>()
    val barangayEmptySubject = BehaviorSubject.create<Boolean>()

    /** Show and hide the saving progress. */
    val showProgressSubject = PublishSubject.create<Marker>()
    val hideProgressSubject = PublishSubject.create<Marker>()

    /**
     * These BehaviorSubjects hand the latest outcome to late subscribers, unlike the
     * PublishSubjects around them.
     */
    val savedSubject: BehaviorSubject<Marker> = BehaviorSubject.create()
    val failureSubject: BehaviorSubject<Marker> = BehaviorSubject.create()
    val errorMessageSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val addressSavedSubject = PublishSubject.create<Customer>()

    /**
     * Ignores the value it receives and only emits Marker on savedSubject; the type parameter lets
     * it accept any stream's items.
     */
    class AddressSavedNotifier<T>(private val viewModel: AddAddressViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.savedSubject.onNext(Marker)
        }
    }

    /**
     * Signals failure but leaves the progress subjects untouched.
     */
    class ValidationFailedNotifier<T>(private val viewModel: AddAddressViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.failureSubject.onNext(Marker)
        }
    }

    /**
     * Emits hide before failure, so an observer sees the progress hidden before it reacts to the
     * failure.
     */
    class SaveFailedNotifier<T>(private val viewModel: AddAddressViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.hideProgressSubject.onNext(Marker)
            viewModel.failureSubject.onNext(Marker)
        }
    }

    /** The save request started: the progress shows. */
    inner class SaveStartedNotifier : Consumer<Disposable> {
        /**
         * The Disposable is ignored; as an inner class it reaches the enclosing view model's
         * subject without a passed reference.
         */
        override fun accept(d: Disposable) {
            showProgressSubject.onNext(Marker)
        }
    }

    /** The address was saved: the progress hides. */
    inner class SaveSucceededNotifier : Consumer<Customer> {
        override fun accept(customer: Customer) {
            hideProgressSubject.onNext(Marker)
        }
    }

    /**
     * Being a (Customer) -> Unit, an instance can go wherever a Kotlin lambda of that shape is
     * expected.
     */
    class AddressSavedForwarder(private val viewModel: AddAddressViewModel) : (Customer) -> Unit {
        override fun invoke(customer: Customer) {
            viewModel.addressSavedSubject.onNext(customer)
        }
    }

    class ErrorMessageForwarder(private val viewModel: AddAddressViewModel): (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            // A Throwable with a null message emits nothing, so errorMessageSubject keeps its
            // previous value.
            e.message?.let {
                viewModel.errorMessageSubject.onNext(it)
            }
        }
    }

    fun validateStreet() {
        // isEmpty checks length only, so a value such as "  " counts as filled.
        streetIsEmpty = street.isEmpty()
        streetEmptySubject.onNext(streetIsEmpty)
    }


    fun validateApartment() {
        apartmentIsEmpty = apartment.isEmpty()
        apartmentEmptySubject.onNext(apartmentIsEmpty)
    }

    fun validateBarangay() {
        barangayIsEmpty = barangay.isEmpty()
        barangayEmptySubject.onNext(barangayIsEmpty)
    }

    fun validateCity() {
        cityIsEmpty = city.isEmpty()
        cityEmptySubject.onNext(cityIsEmpty)
    }


    fun validateState() {
        stateIsEmpty = state.isEmpty()
        stateEmptySubject.onNext(stateIsEmpty)
    }

    fun validateZip() {
        zipIsEmpty = zip.isEmpty()
        zipEmptySubject.onNext(zipIsEmpty)
    }

    fun validatePhone() {
        phoneIsEmpty = phone.isEmpty()
        phoneEmptySubject.onNext(phoneIsEmpty)
    }

}
