/*
 * Forwards a non-null throwable message to errorMessageSubject. When the message is null it
 * returns without emitting anything.
 */
package tech.lorririx.loginandregistration.modules.createaccount

internal class SecondErrorMessageHandler(private val viewModel: CreateAccountViewModel) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        viewModel.errorMessageSubject.onNext(throwable.message ?: return)
    }
}
