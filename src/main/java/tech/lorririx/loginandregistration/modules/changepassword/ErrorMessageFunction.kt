/*
 * Forwards a throwable's message to the view model's error stream; a null message emits nothing.
 */
package tech.lorririx.loginandregistration.modules.changepassword

private class ErrorMessageFunction(private val viewModel: ChangePasswordViewModel): (Throwable) -> Unit {
	
	override fun invoke(throwable: Throwable) {
		throwable.message?.let {
			viewModel.errorMessages.onNext(it)
		}
	}
}
