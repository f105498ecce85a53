/*
 * Lets the user type a mobile number and choose a country, then hands the full number back to the
 * caller. Typed text is copied into MobileNumberViewModel. A tap on the country row opens
 * CountryPickerActivity, and its JSON result sets the dial code and flag, which are pushed through
 * subjects that redraw the code text and flag image. Saving emits on newMobileNumber, whose
 * observer returns RESULT_OK with the number and finishes. Every subscription is added to
 * disposables.
 */
package tech.lorririx.account.modules.mobilenumber

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_mobile_number.*
import tech.lorririx.account.R
import tech.lorririx.account.modules.countrypicker.CountryPickerActivity
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.user.Country

class MobileNumberActivity : BaseActivity() {

    override val viewModel = MobileNumberViewModel()
    override val screenName = "Mobile Number Activity"
    override val snackbarViewId = R.id.corMobileNumber
    override val layoutResId = R.layout.activity_mobile_number

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.mobile_number_toolbar_text_title)
        }
    }

    override fun setupObservers() {
        viewModel.updateCountryCode
            .subscribeBy(onNext = {
                txtCountryCode.text = it
            }).addTo(disposables)

        viewModel.updateCountryFlag
            .map {
                // Flag names are drawable resource names resolved to IDs at runtime, so each name
                // must match a drawable in this package.
                resources.getIdentifier(it, "drawable", packageName)
            }
            .subscribeBy(onNext = {
                imgCountryFlag.setImageResource(it)
            }).addTo(disposables)

        // putExtra writes into the intent that launched this screen and returns it, so the caller
        // gets that same intent back with the number under mobile_number.
        viewModel.newMobileNumber
            .subscribeBy(onNext = {
                setResult(Activity.RESULT_OK,
                        intent.putExtra("mobile_number", it))
                finish()
            }).addTo(disposables)
    }

    override fun initViews() {
        RxTextView.textChanges(edtMobileNumber)
                .map { it.toString() }
                .subscribeBy(onNext = {
                    viewModel.mobileNumber = it
                }).addTo(disposables)

        RxView.clicks(cstCountry)
                .subscribeBy(onNext = {
                    val countryIntent = Intent(this, CountryPickerActivity::class.java)
                    // 141 is the request code matched in onActivityResult
                    startActivityForResult(countryIntent, 141)
                }).addTo(disposables)

        RxView.clicks(btnSave).subscribeBy(onNext = {
            if (viewModel.mobileNumber.isEmpty()) {
                viewModel.newMobileNumber.onNext("")
            } else {
                viewModel.newMobileNumber.onNext(
                        viewModel.dialCode + viewModel.mobileNumber)
            }
        }).addTo(disposables)
    }

    override fun onBackPressed() {
        // The result has to be set before super finishes the activity so the caller sees a
        // cancellation.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 141) {
            data?.apply {
                val countryExtra = getStringExtra("country")
                val country: Country = Gson().fromJson(countryExtra, Country::class.java)

                country.dialCode.apply {
                    viewModel.dialCode = this
                    viewModel.updateCountryCode.onNext(this)
                }

                country.flag.apply {
                    viewModel.flagName = this
                    viewModel.updateCountryFlag.onNext(this)
                }
            }
        }
    }
}
