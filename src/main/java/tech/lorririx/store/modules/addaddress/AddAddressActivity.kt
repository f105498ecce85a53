/*
 * Runs a form that collects a six-part address, checks each part for emptiness, sends it to the
 * server for the signed-in user and hands the saved customer back to the calling screen. Each
 * field's text changes are written into the view model and validated at once, and the view model's
 * per-field empty subjects come back through setupObservers as error text under that field. A save
 * click validates all six fields again, posts an AddAddressRequest and relays the outcome through
 * an AsyncSubject into view model notifiers and forwarders. Those fill the view model's progress,
 * error and saved subjects, which this activity turns into dialogs or a finished result. Focus
 * changes pass through handleFieldFocus, which flags a field left empty and scrolls a partly
 * hidden field into view.
 */
package tech.lorririx.store.modules.addaddress

import android.support.v7.widget.Toolbar
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.logout.AutoLogout
import tech.lorririx.store.R
import tech.lorririx.store.model.Customer
import tech.lorririx.store.repositories.CartErrorSubscriber
import tech.lorririx.store.repositories.CartSuccessSubscriber
import tech.lorririx.store.repositories.networking.cart.request.AddAddressRequest

class AddAddressActivity : BaseActivity() {

    /**
     * Built on first access, so the activity holds one view model for its lifetime, and every
     * subscription below shares that instance's fields and subjects.
     */
    override val viewModel : AddAddressViewModel by lazy { AddAddressViewModel() }

    override val screenName: String
        get() = "Add Address Activity"
    override val layoutResId: Int
        get() = R.layout.activity_add_address
    override val snackbarViewId: Int
        get() = R.id.corAddAddress

    override fun onAfterContentView() {
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(myToolbar)

        val actionBar = supportActionBar
        // The action bar can be null, so the title and the up arrow are only set when the toolbar
        // was installed.
        actionBar?.apply {
            title = getString(R.string.add_address_label)
            setDisplayHomeAsUpEnabled(true)
        }

    }

    override fun initViews() {
        val etlStateProvince = findViewById<StormEditTextLayout>(R.id.etlStateProvince)
        // Every StormEditTextLayout holds a child with the same id edtInput, so the lookup is
        // scoped to its own layout to get that field's EditText rather than the first match in the
        // activity.
        val edtStateProvince = etlStateProvince.findViewById<EditText>(R.id.edtInput)

        // textChanges emits the current text as soon as it is subscribed; skip(1) drops that first
        // value so no required-field error shows before the user has typed.
        val stateProvInput = RxTextView.textChanges(edtStateProvince)
                .skip(1)
                .map { it.toString() }

        // The validate methods take no argument, so the new text is stored in the view model first
        // and validation then runs against it. The other five fields below follow this same
        // store-then-validate pattern.
        stateProvInput.subscribeBy { viewModel.state = it
            viewModel.validateState() }.addTo(disposables)

        val etlCityMunicipality = findViewById<StormEditTextLayout>(R.id.etlCityMunicipality)
        val edtCityMunicipality = etlCityMunicipality.findViewById<EditText>(R.id.edtInput)

        val cityMunicipalityInput = RxTextView.textChanges(edtCityMunicipality)
                .skip(1)
                .map { it.toString() }

        cityMunicipalityInput.subscribeBy { viewModel.city = it
            viewModel.validateCity() }.addTo(disposables)

        val etlBarangaySubdivision = findViewById<StormEditTextLayout>(R.id.etlBarangaySubdivision)
        val edtBarangaySubdivision = etlBarangaySubdivision.findViewById<EditText>(R.id.edtInput)

        val barangaySubdivisionInput = RxTextView.textChanges(edtBarangaySubdivision)
                .skip(1)
                .map { it.toString() }

        barangaySubdivisionInput.subscribeBy { viewModel.barangay = it
            viewModel.validateBarangay() }.addTo(disposables)

        val etlStreet = findViewById<StormEditTextLayout>(R.id.etlStreet)
        val edtStreet = etlStreet.findViewById<EditText>(R.id.edtInput)

        val streetInput = RxTextView.textChanges(edtStreet)
                .skip(1)
                .map { it.toString() }

        streetInput.subscribeBy { viewModel.street = it
            viewModel.validateStreet() }.addTo(disposables)

        val etlHouse = findViewById<StormEditTextLayout>(R.id.etlHouse)
        val edtHouse = etlHouse.findViewById<EditText>(R.id.edtInput)

        val houseInput = RxTextView.textChanges(edtHouse)
                .skip(1)
                .map { it.toString() }

        houseInput.subscribeBy { viewModel.apartment = it
            viewModel.validateApartment() }.addTo(disposables)

        val etlZip = findViewById<StormEditTextLayout>(R.id.etlZip)
        val edtZip = etlZip.findViewById<EditText>(R.id.edtInput)

        val zipInput = RxTextView.textChanges(edtZip)
                .skip(1)
                .map { it.toString() }

        zipInput.subscribeBy { viewModel.zip = it
            viewModel.validateZip() }.addTo(disposables)

        // focusChanges also emits the current focus state on subscribe, and skip(1) drops it so
        // that handleFieldFocus only runs on real focus gains and losses.
        val stateProvFocusChanges = RxView.focusChanges(edtStateProvince).skip(1)

        stateProvFocusChanges.subscribeBy {
            // The EditText looked up again here is the same view as edtStateProvince; each focus
            // subscription below passes its own field in the same way.
            handleFieldFocus(this, it, findViewById<StormEditTextLayout>(R.id.etlStateProvince).findViewById(R.id.edtInput) as EditText)
        }.addTo(disposables)

        val cityFocusChanges = RxView.focusChanges(edtCityMunicipality).skip(1)

        cityFocusChanges.subscribeBy {
            handleFieldFocus(this, it, findViewById<StormEditTextLayout>(R.id.etlCityMunicipality).findViewById(R.id.edtInput) as EditText)
        }.addTo(disposables)

        val barangaySubdivisionFocusChanges = RxView.focusChanges(edtBarangaySubdivision).skip(1)

        barangaySubdivisionFocusChanges.subscribeBy {
            handleFieldFocus(this, it, findViewById<StormEditTextLayout>(R.id.etlBarangaySubdivision).findViewById(R.id.edtInput) as EditText)
        }.addTo(disposables)

        val streetFocusChanges = RxView.focusChanges(edtStreet).skip(1)

        streetFocusChanges.subscribeBy {
            handleFieldFocus(this, it, findViewById<StormEditTextLayout>(R.id.etlStreet).findViewById(R.id.edtInput) as EditText)
        }.addTo(disposables)

        val houseFocusChanges = RxView.focusChanges(edtHouse).skip(1)

        houseFocusChanges.subscribeBy {
            handleFieldFocus(this, it, findViewById<StormEditTextLayout>(R.id.etlHouse).findViewById(R.id.edtInput) as EditText)
        }.addTo(disposables)

        val zipFocusChanges = RxView.focusChanges(edtZip).skip(1)

        zipFocusChanges.subscribeBy {
            handleFieldFocus(this, it, findViewById<StormEditTextLayout>(R.id.etlZip).findViewById(R.id.edtInput) as EditText)
        }.addTo(disposables)

        val saveBtnClicks = RxView.clicks(findViewById<Button>(R.id.btnSave))

        // Clicks arrive on the main thread, so validation, the request set-up and the subject
        // wiring all happen in one pass per tap.
        saveBtnClicks.subscribeBy {
            // All six checks run even for fields the user never touched, because the text
            // subscriptions only validate after an edit; an untouched empty field would otherwise
            // never set an error.
            viewModel.validateState()
            viewModel.validateCity()
            viewModel.validateBarangay()
            viewModel.validateStreet()
            viewModel.validateApartment()
            viewModel.validateZip()

            // hasErrors is read only after all six validations, so it reflects the whole form and
            // not just the last field checked.
            if(!viewModel.hasErrors) {
                //The result of the request is relayed through this subject
                val addressSubject = AsyncSubject.create<Customer>()
                // With no stored user the request cannot name an account, so the else branch below
                // logs out instead.
                val user = AppPrefs.getUser()

                if (user != null) {
                    // The arguments are positional and must follow the AddAddressRequest
                    // constructor order: city, street, zip, mobile, state, barangay, apartment. A
                    // missing mobile number is sent as the text N/A and a missing user id as an
                    // empty string.
                    val request = AddAddressRequest(viewModel.city, viewModel.street, viewModel.zip,
                            user.mobileNumber ?: "N/A", viewModel.state, viewModel.barangay, viewModel.apartment)

                    // A refused address fails with the server's message.
                    viewModel.repository.repositoryApi.addAddress(user.userId.orEmpty(), request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onSuccess = CartSuccessSubscriber(addressSubject),
                                    onError = CartErrorSubscriber(addressSubject)
                            )
                } else {
                    // No request is made on this path, so addressSubject gets nothing from this
                    // click.
                    AutoLogout.logout()
                }

                // The doOn hooks run before the forwarders: on subscribe, then on the value, then
                // on an error. An AsyncSubject replays its final value and terminal event to late
                // subscribers, so attaching here after the request has started loses no result,
                // even though the io-thread call may finish before this line runs.
                addressSubject.doOnSubscribe(viewModel.SaveStartedNotifier())
                        .doOnNext(viewModel.SaveSucceededNotifier())
                        .doOnError(AddAddressViewModel.SaveFailedNotifier(viewModel))
                        .subscribeBy(
                                onNext = AddAddressViewModel.AddressSavedForwarder(viewModel),
                                onError = AddAddressViewModel.ErrorMessageForwarder(viewModel)
                        )
            }
        }.addTo(disposables)
    }

    override fun setupObservers() {
        // Each empty subject maps true to the required-field message and anything else to an empty
        // string, so a later false clears an error that was shown before.
        val edtStateProvinceErrorChanges = viewModel.stateEmptySubject
                .map {
                    when (it) {
                        true -> getString(R.string.required_field_error)
                        else -> ""
                    }
                }

        edtStateProvinceErrorChanges.subscribeBy {
            findViewById<StormEditTextLayout>(R.id.etlStateProvince).setErrorText(it)
        }.addTo(disposables)

        val edtCityMunicipalityErrorChanges = viewModel.cityEmptySubject
                .map {
                    when (it) {
                        true -> getString(R.string.required_field_error)
                        else -> ""
                    }
                }

        edtCityMunicipalityErrorChanges.subscribeBy {
            findViewById<StormEditTextLayout>(R.id.etlCityMunicipality).setErrorText(it)
        }.addTo(disposables)

        val edtBarangaySubdivisionErrorChanges = viewModel.barangayEmptySubject
                .map {
                    when (it) {
                        true -> getString(R.string.required_field_error)
                        else -> ""
                    }
                }

        edtBarangaySubdivisionErrorChanges.subscribeBy {
            findViewById<StormEditTextLayout>(R.id.etlBarangaySubdivision).setErrorText(it)
        }.addTo(disposables)

        val edtStreetErrorChanges = viewModel.streetEmptySubject
                .map {
                    when (it) {
                        true -> getString(R.string.required_field_error)
                        else -> ""
                    }
                }

        edtStreetErrorChanges.subscribeBy {
            findViewById<StormEditTextLayout>(R.id.etlStreet).setErrorText(it)
        }.addTo(disposables)

        val edtHouseErrorChanges = viewModel.apartmentEmptySubject
                .map {
                    when (it) {
                        true -> getString(R.string.required_field_error)
                        else -> ""
                    }
                }

        edtHouseErrorChanges.subscribeBy {
            findViewById<StormEditTextLayout>(R.id.etlHouse).setErrorText(it)
        }.addTo(disposables)

        val edtZipErrorChanges = viewModel.zipEmptySubject
                .map {
                    when (it) {
                        true -> getString(R.string.required_field_error)
                        else -> ""
                    }
                }

        edtZipErrorChanges.subscribeBy {
            findViewById<StormEditTextLayout>(R.id.etlZip).setErrorText(it)
        }.addTo(disposables)

        // The saved Customer is serialized with Gson under the key store_cart_customer, so the
        // caller must read that extra as JSON and parse it back. finish() follows at once, so the
        // result is set only once per save.
        viewModel.addressSavedSubject.subscribeBy {
            setResult(RESULT_OK, intent.putExtra("store_cart_customer", Gson().toJson(it)))
            finish()
        }

        // The progress dialog message is fixed; the subject's value is not used, only the fact
        // that it emitted.
        viewModel.showProgressSubject.subscribeBy {
            DialogUtils.showProgressDialog(this, getString(R.string.add_address_progress_message))
        }.addTo(disposables)

        viewModel.hideProgressSubject.subscribeBy {
            DialogUtils.dismissProgressDialog()
        }.addTo(disposables)

        // The emitted value is the message body shown under the fixed error title.
        viewModel.errorMessageSubject.subscribeBy {
            DialogUtils.showAlertDialog(this, getString(R.string.error_dialog_title), it)
        }.addTo(disposables)
    }

    companion object {

        /**
         * b is true when the field gains focus and false when it loses it. The EditText must sit
         * two parent levels below a View, since that View's position and height decide the
         * scrolling.
         */
        @JvmStatic
        fun handleFieldFocus(addAddressActivity: AddAddressActivity, b: Boolean, edtChangedText: EditText) {
            var scrollViewLocation : IntArray = IntArray(2)
            var editTextLocation : IntArray = IntArray(2)

            //if b is true then it means they have entered the edit text else they exited
            if(!b and (edtChangedText.text.length == 0)) {
                // Setting empty text fires the field's textChanges subscription, which stores an
                // empty value and validates it. In this way leaving an untouched field shows its
                // required-field error without any typing, and the method then stops without
                // scrolling. A field that has text goes on to the scroll checks on both focus gain
                // and focus loss.
                edtChangedText.setText( SpannableStringBuilder("") )
                return
            }

            //We need to get the stormedittextlayout object of the edittext in order to get the scroll position of the scrollview
            val view: View = edtChangedText.parent.parent as View

            //We need this to know where the scrollview is on screen
            addAddressActivity.findViewById<ScrollView>(R.id.scrAddAddress).getLocationOnScreen(scrollViewLocation)
            //We need this to know where the view is on screen
            view.getLocationOnScreen(editTextLocation)

            // Worked example: the scroll view top is at 200 on screen and its height is 1000, so
            // its bottom is at 1200. A field whose top is at 150 gives scrollUpDistance = -50. A field whose
            // top is at 1150 with height 120 has its bottom at 1270, which gives scrollDownDistance = 70.
            val scrollViewTopPoint = scrollViewLocation[1]
            // The bottom edge is the scroll view's on-screen top plus its current height, so both
            // edges are in the same screen coordinates as the field's position.
            val scrollViewBottomPoint = scrollViewTopPoint + addAddressActivity.findViewById<ScrollView>(R.id.scrAddAddress).height
            // Index 1 of getLocationOnScreen is the y value; the field's bottom uses the parent
            // layout's height, so any error text under the input is part of what must be visible.
            val editTextBottomPoint = editTextLocation[1] + view.height
            //the value to scroll up when the field starts above the scrollview
            val scrollUpDistance = editTextLocation[1] - scrollViewLocation[1]
            //the value to scroll down when the field ends below the scrollview
            val scrollDownDistance = editTextBottomPoint - scrollViewBottomPoint

            //If the top of the textbox is hidden then scroll up to it
            if(scrollViewLocation[1] > editTextLocation[1]) {
                // A negative scrollUpDistance scrolls the content up by that many pixels, so the field's top
                // lines up with the scroll view's top. The early return gives the top edge
                // priority, so a field taller than the visible area shows its top.
                addAddressActivity.findViewById<ScrollView>(R.id.scrAddAddress).smoothScrollBy(0, scrollUpDistance)
                // When neither edge is hidden, both checks fail and nothing scrolls. For example,
                // with the scroll view from 200 to 1200, a field from 400 to 520 leaves the view
                // where it is.
                return
            }
            //If the bottom of the textbox is hidden then scroll down to it
            if(scrollViewBottomPoint < editTextBottomPoint)
                // A positive scrollDownDistance scrolls down just far enough to bring the field's bottom edge
                // to the scroll view's bottom.
                addAddressActivity.findViewById<ScrollView>(R.id.scrAddAddress).smoothScrollBy(0, scrollDownDistance)
        }
    }
}
