package tech.lorririx.loginandregistration.modules.changepassword

import io.reactivex.functions.Consumer
import tech.lorririx.android.core.sort.Marker

/**
 * Ignores the item; any emission becomes one request-started signal.
 */
private class ClearEventConsumer<T>(private val viewModel: ChangePasswordViewModel): Consumer<T> {
	
	override fun accept(data: T) {
		viewModel.requestStarted.onNext(Marker)
	}
}
