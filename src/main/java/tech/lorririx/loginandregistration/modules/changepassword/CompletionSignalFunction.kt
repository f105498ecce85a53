package tech.lorririx.loginandregistration.modules.changepassword

import tech.lorririx.android.core.sort.Marker

/**
 * Any call, whatever its value, emits one password-changed signal.
 */
private class CompletionSignalFunction(private val viewModel: ChangePasswordViewModel): (Any?) -> Unit {
	
	override fun invoke(data: Any?) {
		viewModel.passwordChanged.onNext(Marker)
	}
}
