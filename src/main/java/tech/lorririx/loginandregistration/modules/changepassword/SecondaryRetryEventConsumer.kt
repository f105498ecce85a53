package tech.lorririx.loginandregistration.modules.changepassword

import io.reactivex.functions.Consumer
import tech.lorririx.android.core.sort.Marker

/**
 * Sends the same request-finished signal, so subscribers cannot tell the sources apart.
 */
private class SecondaryRetryEventConsumer<T>(private val viewModel: ChangePasswordViewModel): Consumer<T> {
	
	override fun accept(data: T) {
		viewModel.requestFinished.onNext(Marker)
	}
}
