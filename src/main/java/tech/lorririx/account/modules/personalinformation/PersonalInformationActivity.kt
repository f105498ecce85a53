/*
 * Fills a personal-information screen from a view model's subjects and handles two outgoing flows:
 * picking a mobile number on another screen, and picking one photo. setupObservers binds each
 * subject to one labelled input row. It shows the row only while its latest value is non-empty and
 * copies that value into the row's edtInput; two of the values also fill the profile header.
 * initViews wires the clicks: the mobile-number input opens MobileNumberActivity for a result, and
 * the add-image button either opens the photo picker or first asks for storage and camera
 * permission. Replies come back through onActivityResult, keyed by request code, and
 * onRequestPermissionsResult, and every subscription is added to the inherited disposables.
 */
package tech.lorririx.account.modules.personalinformation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_personal_information.*
import tech.lorririx.account.R
import tech.lorririx.account.modules.mobilenumber.MobileNumberActivity
import tech.lorririx.android.core.base.BaseActivity
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.FilePickerConst
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.hasPermissions

class PersonalInformationActivity : BaseActivity() {

    /**
     * Built directly as a field, so each activity instance gets its own view model and starts with
     * no state carried over from earlier instances.
     */
    override val viewModel = PersonalInformationViewModel()
    override val screenName: String = "Personal Information Activity"
    override val layoutResId: Int = R.layout.activity_personal_information
    override val snackbarViewId: Int = R.id.corPersonalInformation

    /**
     * Installs the layout's toolbar as the support action bar and turns on the home-as-up arrow; a
     * null supportActionBar just skips the arrow.
     */
    override fun onAfterContentView() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Every value on the error subject opens an alert dialog with the shared error title and that
     * value as the message.
     */
    override fun setupObservers() {
        // Error subject
        viewModel.errorSubject
                .subscribeBy(onNext = { it -> DialogUtils.showAlertDialog(this, getString(R.string.error_dialog_title), it) })
                .addTo(disposables)

        // Each row binding below follows the same three steps in this order: make the row visible,
        // hide it again if the value is empty, then write the value into the row's edtInput.
        // Making it visible first lets a row hidden by an earlier empty value reappear. For
        // example, "" leaves the row GONE, and a later "Ana" switches it back to VISIBLE with
        // "Ana" shown. An empty value is still written, so the hidden field is cleared too.
        viewModel.firstNameSubject
                .doOnNext { etlFirstName.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlFirstName.visibility = View.GONE }
                .subscribeBy(onNext = { etlFirstName.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.middleNameSubject
                .doOnNext { etlMiddleName.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlMiddleName.visibility = View.GONE }
                .subscribeBy(onNext = { etlMiddleName.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.lastNameSubject
                .doOnNext { etlLastName.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlLastName.visibility = View.GONE }
                .subscribeBy(onNext = { etlLastName.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.genderSubject
                .doOnNext { etlAuxiliaryName.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlAuxiliaryName.visibility = View.GONE }
                .subscribeBy(onNext = { etlAuxiliaryName.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.birthDateSubject
                .doOnNext { etlGender.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlGender.visibility = View.GONE }
                .subscribeBy(onNext = { etlGender.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.addressSubject
                .doOnNext { etlBirthday.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlBirthday.visibility = View.GONE }
                .subscribeBy(onNext = { etlBirthday.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.postalCodeSubject
                .doOnNext { etlMobileNumber.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlMobileNumber.visibility = View.GONE }
                .subscribeBy(onNext = { etlMobileNumber.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.provinceSubject
                .doOnNext { etlEmail.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlEmail.visibility = View.GONE }
                .subscribeBy(onNext = { etlEmail.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.cityNameSubject
                .doOnNext { etlCivilStatus.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlCivilStatus.visibility = View.GONE }
                .subscribeBy(onNext = { etlCivilStatus.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.countryNameSubject
                .doOnNext { etlSssNumber.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlSssNumber.visibility = View.GONE }
                .subscribeBy(onNext = { etlSssNumber.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.countryCodeSubject
                .doOnNext { etlGsisNumber.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlGsisNumber.visibility = View.GONE }
                .subscribeBy(onNext = { etlGsisNumber.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.stateSubject
                .doOnNext { etlTinNumber.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlTinNumber.visibility = View.GONE }
                .subscribeBy(onNext = { etlTinNumber.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.stateCodeSubject
                .doOnNext { etlPhilHealth.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlPhilHealth.visibility = View.GONE }
                .subscribeBy(onNext = { etlPhilHealth.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.cityCodeSubject
                .doOnNext { etlPagIbig.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlPagIbig.visibility = View.GONE }
                .subscribeBy(onNext = { etlPagIbig.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.unitSubject
                .doOnNext { etlHmo.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlHmo.visibility = View.GONE }
                .subscribeBy(onNext = { etlHmo.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.buildingSubject
                .doOnNext { etlEmployeeNumber.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlEmployeeNumber.visibility = View.GONE }
                .subscribeBy(onNext = { etlEmployeeNumber.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.streetSubject
                .doOnNext { etlDateHired.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlDateHired.visibility = View.GONE }
                .subscribeBy(onNext = { etlDateHired.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        viewModel.barangaySubject
                .doOnNext { etlCostCenter.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlCostCenter.visibility = View.GONE }
                .subscribeBy(onNext = { etlCostCenter.findViewById<EditText>(R.id.edtInput).setText(it) })
                .addTo(disposables)

        // Unlike the other rows, this value is also written to the profile header's position text,
        // and it is written there even when the row itself is hidden.
        viewModel.identifierSubject
                .doOnNext { etlPosition.visibility = View.VISIBLE }
                .doOnNext { if (it.isEmpty()) etlPosition.visibility = View.GONE }
                .subscribeBy(onNext = {
                    txtProfilePosition.text = it
                    etlPosition.findViewById<EditText>(R.id.edtInput).setText(it)
                })
                .addTo(disposables)

        // The full name only feeds the header text; no row visibility depends on it.
        viewModel.fullNameSubject
                .subscribeBy(onNext = { txtProfileName.text = it })
                .addTo(disposables)
    }

    /**
     * Click streams are built from the row's inner EditText and the add-image view, and each
     * subscription is kept in disposables like the observers.
     */
    override fun initViews() {
        // Request code 130 must stay in step with the 130 branch of onActivityResult, which writes
        // the returned number into this same input.
        RxView.clicks(etlMobileNumber.findViewById<EditText>(R.id.edtInput))
                .subscribeBy(onNext = {
                    startActivityForResult(Intent(this, MobileNumberActivity::class.java), 130)
                }).addTo(disposables)

        // The picker opens straight away only when both storage-read and camera permission are
        // already held; if either is missing, the user is asked instead.
        RxView.clicks(imgAddImage)
                .subscribeBy(onNext = {
                    if (hasPermissions(
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.CAMERA)) {
                        // Starts from an empty preselection and caps the choice at one photo,
                        // using the app's StormTheme for the picker screen.
                        FilePickerBuilder.getInstance()
                                .setSelectedFiles(arrayListOf())
                                .setMaxCount(1)
                                .setActivityTheme(R.style.StormTheme)
                                .pickPhoto(this as Activity)
                    } else {
                        // Request code 121 is the one onRequestPermissionsResult checks before it
                        // opens the picker after the user answers.
                        ActivityCompat.requestPermissions(this,
                                arrayOf(
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.CAMERA
                                ), 121)
                    }
                }).addTo(disposables)
    }

    /**
     * The base class sees every result first, and only then are the codes this screen started
     * handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without an Intent are dropped here, before any request
        // code is checked, so the branches below can use data as non-null.
        if (resultCode == Activity.RESULT_OK && null != data) {
            when(requestCode) {
                // The picker returns the chosen paths as a string list under KEY_SELECTED_MEDIA,
                // and they are copied into a fresh local list.
                FilePickerConst.REQUEST_CODE_PHOTO -> {
                    if (resultCode == RESULT_OK) {
                        val imagesList = arrayListOf<String>()
                        imagesList.addAll(data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA))

                        // The selected photos are collected but not used further
                        imagesList.forEach {

                        }
                    }
                }

                // Request code 234 reads a string list under the SELECTED_DOCS key into a local
                // list.
                234 -> {
                    if (resultCode == RESULT_OK) {
                        val docsList = arrayListOf<String>()
                        docsList.addAll(data.getStringArrayListExtra("SELECTED_DOCS"))
                    }
                }

                // Reads the mobile_number extra returned by MobileNumberActivity and puts it in
                // the mobile-number input. This sets the text directly and does not pass through
                // the view model subject bound to that row.
                130 -> {
                    val mobileNumber = data.getStringExtra("mobile_number")
                    etlMobileNumber.findViewById<EditText>(R.id.edtInput).setText(mobileNumber)
                }

            }
        }
    }

    /**
     * After the user answers the 121 request, this runs the same picker setup as the add-image
     * click.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The picker opens only if every requested permission came back granted. An empty
        // grantResults array also passes this check, because all() is true when there are no
        // elements.
        if (requestCode == 121 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // Add image
            FilePickerBuilder.getInstance()
                    .setSelectedFiles(arrayListOf())
                    .setMaxCount(1)
                    .setActivityTheme(R.style.StormTheme)
                    .pickPhoto(this as Activity)
        }
    }

}
