/*
 * Screen where a user enters a company registration code, with the entered text and the check
 * results held in a view model that this activity observes. Text changes update the view model
 * input and its empty state. Tapping send re-checks emptiness, then asks the repository for the
 * company and relays the result through an AsyncSubject whose side effects show and hide a
 * progress dialog. On success companyId is stored and verifiedSubject opens the privacy policy
 * screen as an open registration, while errors show an alert. Both back navigation and the go-back
 * link ask for confirmation before returning to the login screen.
 */
package tech.lorririx.loginandregistration.modules.verifyaccount

import android.content.Intent
import android.text.SpannableStringBuilder
import android.widget.EditText
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import kotlinx.android.synthetic.main.activity_verify_account.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.user.Company
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.loginandregistration.R
import tech.lorririx.loginandregistration.modules.login.LoginActivity
import tech.lorririx.loginandregistration.modules.privacypolicy.PrivacyPolicyActivity

class VerifyAccountActivity : BaseActivity(false) {

    /**
     * Lets the view model store a String rather than the CharSequence that textChanges emits.
     */
    private object TextToStringMapper : Function<CharSequence, String> {
        override fun apply(t: CharSequence): String = t.toString()
    }

    /**
     * Typed on Any, so it fits whatever element type companyCheckFinished emits.
     */
    private object ClearDialogAction: Function1<Any, Unit> {
        override fun invoke(value: Any) {
            DialogUtils.dismissProgressDialog()
        }
    }

    override val viewModel: VerifyAccountViewModel = VerifyAccountViewModel()
    override val screenName: String = "Verify Account Activity"
    override val layoutResId = R.layout.activity_verify_account
    override val snackbarViewId: Int = R.id.corVerifyAccount

    override fun setupObservers() {
        // The progress dialog shown here is dismissed when companyCheckFinished emits.
        viewModel.companyCheckStarted.subscribeBy(onNext = {
            DialogUtils.showProgressDialog(this@VerifyAccountActivity,
                    getString(R.string.checking_company_code_progress_message))
        }).addTo(disposables)

        viewModel.companyCheckFinished.subscribeBy(onNext = ClearDialogAction).addTo(disposables)

        // true maps to the required-field message, and false maps to an empty string that clears
        // the error.
        viewModel.emptyInputSubject.map {
            if (it) getString(R.string.required_field_error) else ""
        }.subscribeBy(onNext = {
            etlCompanyRegistrationCode.setErrorText(it)
        }).addTo(disposables)

        viewModel.errorSubject.subscribeBy(onNext = {
            DialogUtils.showAlertDialog(this@VerifyAccountActivity,
                    getString(R.string.error_dialog_title),
                    it)
        }).addTo(disposables)

        // Reads companyId when the event arrives, which works because the send handler assigns
        // companyId just before it emits verifiedSubject.
        viewModel.verifiedSubject.subscribeBy(onNext = {
            startActivity(Intent(this@VerifyAccountActivity, PrivacyPolicyActivity::class.java)
                    .putExtra("company_id", viewModel.companyId)
                    .putExtra("registration_type", "open"))
        }).addTo(disposables)
    }

    override fun initViews() {
        // When focus leaves an empty field, its text is replaced with a new empty value. That
        // fires textChanges, which updates input and runs the empty check, so the required-field
        // error appears.
        RxView.focusChanges(etlCompanyRegistrationCode.findViewById<EditText>(R.id.edtInput)).subscribeBy(onNext = { focusChange ->
            if (!focusChange && etlCompanyRegistrationCode.findViewById<EditText>(R.id.edtInput).text.isEmpty()){
                etlCompanyRegistrationCode.findViewById<EditText>(R.id.edtInput).text = SpannableStringBuilder("")
            }
        }).addTo(disposables)

        RxView.clicks(btnSend).subscribeBy(onNext = {
            viewModel.run {
                // Called first, so inputEmpty reflects the current input before the check.
                updateEmptyState()
                if (!inputEmpty) {
                    // The request result is relayed through a subject that emits once the company arrives
                    val companySubject = AsyncSubject.create<Company>()
                    // An AsyncSubject keeps its last value after onComplete, so the later
                    // subscription still receives the company even if the repository emits first.
                    // Both subscriptions go into the view model's disposables rather than the
                    // activity's.
                    repository.getCompanyWithClientCode(input)
                            .subscribeBy(onError = { companySubject.onError(it) },
                                    onNext = {
                                        companySubject.onNext(it)
                                        companySubject.onComplete()
                                    })
                            .addTo(viewModel.disposables)
                    // doOnSubscribe shows the progress dialog, and both the error and next paths
                    // emit companyCheckFinished before the subscriber reacts. This means the
                    // dialog closes before an alert or navigation.
                    companySubject
                            .doOnSubscribe { companyCheckStarted.onNext(true) }
                            .doOnError { companyCheckFinished.onNext(true) }
                            .doOnNext { companyCheckFinished.onNext(true) }
                            .subscribeBy(onError = { error ->
                                error.message?.let { errorSubject.onNext(it) }
                            }, onNext = {
                                companyId = it.id!!
                                verifiedSubject.onNext(Marker)
                            })
                            .addTo(viewModel.disposables)
                }
            }
        }).addTo(disposables)

        RxView.clicks(txtGoBack).subscribeBy(onNext = {
            showGoBackConfirmation()
        }).addTo(disposables)

        // skip(1) drops the value textChanges emits on subscribe, so the field is not flagged
        // empty before the user types.
        RxTextView.textChanges(etlCompanyRegistrationCode.findViewById<EditText>(R.id.edtInput))
                .skip(1)
                .map(TextToStringMapper).subscribeBy(onNext = {
            viewModel.input = it
            viewModel.updateEmptyState()
        }).addTo(disposables)
    }

    /**
     * Replaces the default back action with the same confirmation as the go-back link.
     */
    override fun onBackPressed() {
        showGoBackConfirmation()
    }

    fun showGoBackConfirmation() {
        DialogUtils.showConfirmDialog(
                this@VerifyAccountActivity,
                "",
                getString(R.string.registration_go_back_confirmation_message),
                getString(R.string.yes),
                getString(R.string.no),
                {
                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                    // LoginActivity in the task instead of stacking a new one on top.
                    startActivity(Intent(this@VerifyAccountActivity, LoginActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
        )
    }
}
