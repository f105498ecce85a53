package tech.lorririx.loginandregistration.modules.changepassword

import tech.lorririx.android.core.sort.Marker

/**
 * Any call, whatever its value, emits one navigate-back signal.
 */
private class CompletionSignalFunction(private val viewModel: ChangePasswordViewModel): (Any?) -> Unit {
	
	override fun invoke(data: Any?) {
		viewModel.navigateBack.onNext(Marker)
	}
}
