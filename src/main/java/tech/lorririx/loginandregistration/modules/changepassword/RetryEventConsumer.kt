package tech.lorririx.loginandregistration.modules.changepassword

import io.reactivex.functions.Consumer
import tech.lorririx.android.core.sort.Marker

/**
 * Ignores the item; any emission becomes one request-finished signal.
 */
private class RetryEventConsumer<T>(private val viewModel: ChangePasswordViewModel): Consumer<T> {
	
	override fun accept(data: T) {
		viewModel.requestFinished.onNext(Marker)
	}
}
