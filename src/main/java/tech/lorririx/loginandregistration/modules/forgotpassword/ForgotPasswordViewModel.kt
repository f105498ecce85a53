/*
 * Holds the forgot-password screen's state: the typed email, which defaults to an empty string, a
 * repository reference, and PublishSubjects that carry navigation, success, error, validation and
 * progress events from ForgotPasswordActivity's handlers to its observers. A PublishSubject keeps
 * nothing, so an event emitted while it has no subscriber is lost.
 */
package tech.lorririx.loginandregistration.modules.forgotpassword

import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.loginandregistration.repositories.RegistrationRepository

class ForgotPasswordViewModel: BaseViewModel() {
	var loginRegistrationRepository = RegistrationRepository
	val goBackSubject = PublishSubject.create<RxVoid>()
	val resetSucceededSubject = PublishSubject.create<RxVoid>()
	val errorMessages = PublishSubject.create<String>()
	val emptyEmailSubject = PublishSubject.create<RxVoid>()
	val progressShownSubject = PublishSubject.create<RxVoid>()
	val progressHiddenSubject = PublishSubject.create<RxVoid>()
	var email = ""

	companion object {
		val TAG = ForgotPasswordViewModel::class.java.name
	}
}
