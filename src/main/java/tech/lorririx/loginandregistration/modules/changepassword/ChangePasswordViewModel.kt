/*
 * Holds a change-password form's three fields and validates them. Each check stores its result in
 * a flag and publishes it on its own PublishSubject. Callers set a password property and then call
 * the matching check. PublishSubjects replay nothing, so only observers subscribed before a check
 * receive its result.
 */
package tech.lorririx.loginandregistration.modules.changepassword

import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.loginandregistration.repositories.RegistrationRepository

class ChangePasswordViewModel: BaseViewModel() {
	
	//region Members
	
	var repository = RegistrationRepository
	val errorMessages: PublishSubject<String> = PublishSubject.create()
	val passwordChanged: PublishSubject<Marker> = PublishSubject.create()
	val currentPasswordEmptyEvents: PublishSubject<Boolean> = PublishSubject.create()
	val newPasswordEmptyEvents: PublishSubject<Boolean> = PublishSubject.create()
	val repeatMismatchEvents: PublishSubject<Boolean> = PublishSubject.create()
	val repeatEmptyEvents: PublishSubject<Boolean> = PublishSubject.create()
	val requestStarted: PublishSubject<Marker> = PublishSubject.create()
	val requestFinished: PublishSubject<Marker> = PublishSubject.create()
	/**
	 * These flags hold the last published validation results and stay false until the first check
	 * runs.
	 */
	var currentPasswordEmpty = false
	var newPasswordEmpty = false
	var repeatInvalid = false
	
	//endregion
	
	//region Properties
	
	var currentPassword: String = ""
	var newPassword: String = ""
	var repeatPassword: String = ""
	
	//endregion
	
	//region Validation Logic
	
	fun checkCurrentPassword() {
		currentPasswordEmpty = currentPassword.isEmpty()
		currentPasswordEmptyEvents.onNext(currentPasswordEmpty)
	}
	
	fun checkNewPassword() {
		newPasswordEmpty = newPassword.isEmpty()
		newPasswordEmptyEvents.onNext(newPasswordEmpty)
		// Rechecking keeps the repeat result current when the new password changes: a repeat of
		// "abc" against a new "abd" now mismatches.
		if (!newPasswordEmpty) {
			checkRepeatPassword()
		}
	}
	
	// The flag is stored only after the events have been emitted
	fun checkRepeatPassword() {
		// Empty is tested before equality, so an empty repeat counts as invalid even when the new
		// password is also empty.
		repeatInvalid = when {
			repeatPassword.isEmpty() -> {
				repeatEmptyEvents.onNext(true)
				true
			}
			repeatPassword != newPassword -> {
				repeatMismatchEvents.onNext(true)
				true
			}
			else -> {
				repeatEmptyEvents.onNext(false)
				repeatMismatchEvents.onNext(false)
				false
			}
		}
	}
	
	//endregion
}
