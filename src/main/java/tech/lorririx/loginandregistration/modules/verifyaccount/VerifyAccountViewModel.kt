/*
 * Holds the verification input text and publishes screen events through PublishSubjects. Small
 * nested handler classes adapt Rx consumers and Kotlin function callbacks into emissions on their
 * view model's subjects. The email-sent handler signals that a company check started. Both resend
 * handlers signal that it finished. Errors are forwarded as message strings. A loaded company
 * stores its id and then emits a verified marker. PublishSubject subscribers receive only events
 * emitted after they subscribe.
 */
package tech.lorririx.loginandregistration.modules.verifyaccount

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.user.Company
import tech.lorririx.loginandregistration.repositories.RegistrationRepository

class VerifyAccountViewModel : BaseViewModel() {
    val repository = RegistrationRepository
    val emptyInputSubject = PublishSubject.create<Boolean>()
    val verifiedSubject = PublishSubject.create<Marker>()
    val errorSubject = PublishSubject.create<String>()
    val companyCheckStarted = PublishSubject.create<Boolean>()
    val companyCheckFinished = PublishSubject.create<Boolean>()

    var inputEmpty: Boolean = false
    var input: String = ""
    /**
     * Set only by AccountLoadedHandler, and only when the company id is non-null; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var companyId: String

    /**
     * Call this after changing input; subscribers get true for an empty string and false
     * otherwise, and inputEmpty keeps the same value for later reads.
     */
    fun updateEmptyState() {
        inputEmpty = input.isEmpty()
        emptyInputSubject.onNext(inputEmpty)
    }

    class EmailSentHandler(private val viewModel: VerifyAccountViewModel) : Consumer<Any?> {
        override fun accept(t: Any?) {
            viewModel.companyCheckStarted.onNext(true)
        }
    }

    class ResendRetryHandler(private val viewModel: VerifyAccountViewModel) : Consumer<Any?> {
        override fun accept(t: Any?) {
            viewModel.companyCheckFinished.onNext(true)
        }
    }

    class ResendSuccessHandler(private val viewModel: VerifyAccountViewModel) : Consumer<Any?> {
        override fun accept(t: Any?) {
            viewModel.companyCheckFinished.onNext(true)
        }
    }

    class ErrorMessageHandler(private val viewModel: VerifyAccountViewModel) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // A Throwable with a null message emits nothing, so subscribers see no error event for
            // it.
            error.message?.let {
                viewModel.errorSubject.onNext(it)
            }
        }
    }

    class AccountLoadedHandler(private val viewModel: VerifyAccountViewModel) : (Company) -> Unit {
        override fun invoke(company: Company) {
            // Assigned before verifiedSubject emits, so a subscriber reacting to the marker can
            // already read companyId.
            company.id?.let {
                viewModel.companyId = it
            }

            viewModel.verifiedSubject.onNext(Marker)
        }
    }
}
