/*
 * Runs the password reset screen. Typing copies the email into the view model, and tapping send
 * checks that it is non-empty and calls the repository's forgotPassword with a fresh random UUID
 * string. The request's result is relayed through a CompletableSubject into the view model's
 * PublishSubjects. setupObservers turns those events into progress dialogs, alerts or a return to
 * LoginActivity. The view model is the only state the two methods share, and every subscription is
 * added to disposables.
 */
package tech.lorririx.loginandregistration.modules.forgotpassword

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.util.UUID
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.loginandregistration.R
import tech.lorririx.loginandregistration.modules.login.LoginActivity
import tech.lorririx.loginandregistration.repositories.networking.registration.request.ForgotPasswordRequest

class ForgotPasswordActivity : BaseActivity(false) {
	override val layoutResId = R.layout.activity_forgot_password
	override val snackbarViewId = R.id.corForgotPassword
	override val viewModel = ForgotPasswordViewModel()
	override val screenName = "Forgot Password Activity"

	override fun initViews() {
		// skipInitialValue drops the text present at subscription, so email keeps its empty
		// default until the user edits the field, and each later change overwrites it whole.
		RxTextView.textChanges(findViewById<StormEditTextLayout>(R.id.etlEmail).findViewById<EditText>(R.id.edtInput))
				.skipInitialValue()
				.map { it.toString() }
				.subscribeBy(onNext = { viewModel.email = it })
				.addTo(disposables)

		// Analytics are logged on every tap, before validation, and the check is only isNotEmpty,
		// so an input of a single space still sends a request.
		RxView.clicks(findViewById<Button>(R.id.btnSend))
				.subscribeBy(onNext = {
					mixpanel.track("forget_password_action")
					firebaseAnalytics.logEvent("forget_password_action", null)

					if (viewModel.email.isNotEmpty()) {
						// Relays the request's outcome to the progress and result handlers below
						val success = CompletableSubject.create()
						// Its outcome reaches the UI only through success, and a CompletableSubject
						// keeps its terminal event for later subscribers.
						viewModel.loginRegistrationRepository
								.forgotPassword(ForgotPasswordRequest(viewModel.email, UUID.randomUUID().toString()))
								.subscribeBy(
										onError = { success.onError(it) },
										onComplete = { success.onComplete() }
								)
								.addTo(disposables)

						// Subscribing here fires doOnSubscribe and shows the progress dialog.
						// Whether the request completes or fails, the dialog is hidden first, then
						// either the success event or the error's message is emitted, and an error
						// with a null message produces no alert.
						success.doOnSubscribe { viewModel.progressShownSubject.onNext(RxVoid.INSTANCE) }
								.doOnComplete { viewModel.progressHiddenSubject.onNext(RxVoid.INSTANCE) }
								.doOnError { viewModel.progressHiddenSubject.onNext(RxVoid.INSTANCE) }
								.subscribeBy(
										onError = { errorEvent -> errorEvent.message?.let { viewModel.errorMessages.onNext(it) } },
										onComplete = { viewModel.resetSucceededSubject.onNext(RxVoid.INSTANCE) }
								)
								.addTo(disposables)
					} else
						viewModel.emptyEmailSubject.onNext(RxVoid.INSTANCE)
				}).addTo(disposables)

		RxView.clicks(findViewById<TextView>(R.id.txtGoBackToLogin))
				.subscribeBy(onNext = {
					viewModel.goBackSubject.onNext(RxVoid.INSTANCE)
				}).addTo(disposables)
	}

	override fun setupObservers() {
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task forward and
		// finishes the activities above it, rather than stacking a new copy.
		viewModel.goBackSubject.subscribeBy(onNext = {
			startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
		}).addTo(disposables)

		// Navigation to login is handed to the dialog as onAction, so it comes from the dialog
		// rather than as soon as the reset succeeds.
		viewModel.resetSucceededSubject.subscribeBy(onNext = {
			DialogUtils.showAlertDialog(this@ForgotPasswordActivity,
					getString(R.string.reset_password_success_dialog_title),
					getString(R.string.reset_password_success_message),
					onAction = {
						startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
					}
			)
		}).addTo(disposables)

		viewModel.errorMessages.subscribeBy(onNext = {
			DialogUtils.showAlertDialog(this@ForgotPasswordActivity,
					getString(R.string.error_dialog_title),
					it)
		}).addTo(disposables)

		viewModel.progressShownSubject.subscribeBy(onNext = {
			DialogUtils.showProgressDialog(this@ForgotPasswordActivity,
					getString(R.string.request_password_progress_message))
		}).addTo(disposables)

		viewModel.progressHiddenSubject.subscribeBy(onNext = {
			DialogUtils.dismissProgressDialog()
		}).addTo(disposables)

		viewModel.emptyEmailSubject.subscribeBy(onNext = {
			DialogUtils.showAlertDialog(this@ForgotPasswordActivity,
					getString(R.string.error_dialog_title),
					getString(R.string.empty_email_error))
		}).addTo(disposables)
	}

	companion object {
		val TAG = ForgotPasswordActivity::class.java.name
	}
}
