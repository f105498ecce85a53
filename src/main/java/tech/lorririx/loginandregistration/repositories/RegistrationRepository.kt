/*
 * Singleton that wraps the registration API calls in Rx subjects the UI can observe. Each public
 * method creates a subject and subscribes to the API call at once, with the network work on the io
 * scheduler and delivery on the main thread. It returns the subject before any response arrives.
 * Private mapper classes unwrap the first entry of a ResultList into the subject and complete it.
 * Error handler classes turn HTTP status codes or server error bodies into a new Throwable
 * carrying a user-facing message. Because AsyncSubject keeps its final value and terminal event, a
 * caller that subscribes after the response still receives the result.
 */
package tech.lorririx.loginandregistration.repositories

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.ResponseBody
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.android.core.user.Company
import tech.lorririx.android.core.user.LoginSettings
import tech.lorririx.android.core.user.User
import tech.lorririx.android.core.user.UserErrorResponse
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.loginandregistration.repositories.networking.registration.RegistrationApi
import tech.lorririx.loginandregistration.repositories.networking.registration.request.ChangePasswordRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.CreateUserRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.ForgotPasswordRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.RegisterUserRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.ValidateUserRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.response.CreateUserResponse
import tech.lorririx.loginandregistration.repositories.networking.registration.response.LoginSettingsResponse
import tech.lorririx.loginandregistration.repositories.networking.registration.response.OpenRegistrationErrorResponse
import tech.lorririx.loginandregistration.repositories.networking.registration.response.RegisterUserResponse
import tech.lorririx.loginandregistration.repositories.networking.registration.response.ValidateUserResponse

object RegistrationRepository : BaseRepository<RegistrationApi>(RegistrationApi::class.java, "https://api.backend.example/core/") {

    /**
     * Success requires a ResultList whose first entry is a LoginSettingsResponse. Failures use the
     * status-code messages of LoginSettingsErrorHandler.
     */
    fun getLoginSettings(companyId: String): AsyncSubject<LoginSettings> {
        val loginSettings = AsyncSubject.create<LoginSettings>()
        repositoryApi.getLoginSettings(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = LoginSettingsErrorHandler(loginSettings), onSuccess = LoginSettingsMapper(loginSettings))
        return loginSettings
    }

    /**
     * As getLoginSettings: the calls below start at once and report through the returned subject,
     * on the main thread, with the messages of the handlers further down.
     */
    fun getCompanyWithClientCode(clientRegistrationCode: String): AsyncSubject<Company> {
        val company = AsyncSubject.create<Company>()
        repositoryApi.getCompanyWithClientCode(clientRegistrationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ClientCodeErrorHandler(company), onSuccess = FirstItemMapper(company))
        return company
    }

    /**
     * Errors take their message from the server's error body through parseErrorBody, rather than
     * from the status code.
     */
    fun validateUser(request: ValidateUserRequest): AsyncSubject<ValidateUserResponse> {
        val response = AsyncSubject.create<ValidateUserResponse>()
        repositoryApi.validateUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ErrorBodyHandler(response), onSuccess = FirstValueMapper(response))
        return response
    }

    /**
     * Failures read the nested user error body through parseUserError. Success unwraps the user
     * from the first RegisterUserResponse.
     */
    fun registerUser(request: RegisterUserRequest): AsyncSubject<User> {
        val user = AsyncSubject.create<User>()
        repositoryApi.registerUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = UserErrorBodyHandler(user), onSuccess = ClientInfoMapper(user))
        return user
    }

    /**
     * Same error path as registerUser; success unwraps the user from the first CreateUserResponse
     * instead.
     */
    fun createUser(request: CreateUserRequest): AsyncSubject<User> {
        val user = AsyncSubject.create<User>()
        repositoryApi.createUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = UserErrorBodyHandler(user), onSuccess = RegistrationCodeMapper(user))
        return user
    }

    /**
     * The call yields no value, so a CompletableSubject reports only completion or an error
     * carrying a message.
     */
    fun forgotPassword(request: ForgotPasswordRequest): CompletableSubject {
        val sent = CompletableSubject.create()
        repositoryApi.forgotPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = SendEmailErrorHandler(sent), onComplete = CompleteAction(sent))
        return sent
    }

    /**
     * Any successful body becomes true. Failures carry a status-code message from
     * LoginErrorHandler.
     */
    fun changePassword(request: ChangePasswordRequest): AsyncSubject<Boolean> {
        val changed = AsyncSubject.create<Boolean>()
        repositoryApi.changePassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = LoginErrorHandler(changed), onSuccess = SuccessFlagMapper(changed))
        return changed
    }

    /**
     * The response content is ignored; only the fact that the call succeeded matters.
     */
    private class SuccessFlagMapper(private val subject: AsyncSubject<Boolean>) : (Any) -> Unit {
        override fun invoke(result: Any) {
            subject.onNext(true)
            subject.onComplete()
        }
    }

    /**
     * An HttpException gets its message from the response's error body. Any other failure, such as
     * a network error before a response arrives, gets the generic message.
     */
    private class UserErrorBodyHandler(private val subject: AsyncSubject<*>) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val message = when (error) {
                is HttpException -> {
                    parseUserError(error.response().errorBody())
                }
                else -> StormApplication.appContext.getString(R.string.generic_error_message)
            }

            // Only the message string reaches subscribers, in a fresh Throwable; the original
            // exception type and cause are not passed on.
            subject.onError(Throwable(message))
        }
    }

    private class CompleteAction(private val subject: CompletableSubject) : () -> Unit {
        override fun invoke() {
            subject.onComplete()
        }
    }

    /**
     * Example: a 500 gives the server error string, a 400 gives the email message, and an unlisted
     * code such as 404 falls to the generic string.
     */
    private class SendEmailErrorHandler(private val subject: CompletableSubject) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            when (error) {
                is HttpException -> {
                    when (error.code()) {
                        400 -> subject.onError(Throwable("We were unable to send an email to your email address."))
                        409 -> subject.onError(Throwable("Conflict"))
                        422 -> subject.onError(Throwable("Unprocessable Entity"))
                        500 -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.server_error_message)))
                        else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
                    }
                }
                else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }

            subject.onComplete()
        }
    }

    /**
     * No 500 branch exists here, so a server error gets the generic message, as do codes other
     * than 400, 409 and 422.
     */
    private class ClientCodeErrorHandler(private val subject: AsyncSubject<*>) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            when (error) {
                is HttpException -> {
                    when (error.code()) {
                        400 -> subject.onError(Throwable("Client registration code does not exist."))
                        409 -> subject.onError(Throwable("Conflict"))
                        422 -> subject.onError(Throwable("Unprocessable Entity"))
                        else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
                    }
                }
                else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }

            subject.onComplete()
        }
    }

    /**
     * Maps 400, 409 and 422 to fixed messages; every other failure gets the generic string.
     */
    private class LoginSettingsErrorHandler(private val subject: AsyncSubject<*>) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            when (error) {
                is HttpException -> {
                    when (error.code()) {
                        400 -> subject.onError(Throwable("We were unable to perform your request. Please try again."))
                        409 -> subject.onError(Throwable("Conflict"))
                        422 -> subject.onError(Throwable("Unprocessable Entity"))
                        else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
                    }
                }
                else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }

            subject.onComplete()
        }
    }

    /**
     * Expects non-null results with a LoginSettingsResponse first and non-null loginSettings. A
     * null list, an empty list or a null field throws here, and the subject gets no value.
     */
    private class LoginSettingsMapper(private val subject: AsyncSubject<LoginSettings>) : (ResultList<*>) -> Unit {
        override fun invoke(result: ResultList<*>) {
            // AsyncSubject emits its value only on completion, so without the onComplete below
            // subscribers would wait indefinitely.
            subject.onNext((result.results!!.first() as LoginSettingsResponse).loginSettings!!)
            subject.onComplete()
        }
    }

    /**
     * Same unwrap as LoginSettingsMapper, but it takes the user from a RegisterUserResponse.
     */
    private class ClientInfoMapper(private val subject: AsyncSubject<User>) : (ResultList<*>) -> Unit {
        override fun invoke(result: ResultList<*>) {
            subject.onNext((result.results!!.first() as RegisterUserResponse).user!!)
            subject.onComplete()
        }
    }

    /**
     * Same as ClientInfoMapper, except the first entry must be a CreateUserResponse.
     */
    private class RegistrationCodeMapper(private val subject: AsyncSubject<User>) : (ResultList<*>) -> Unit {
        override fun invoke(result: ResultList<*>) {
            subject.onNext((result.results!!.first() as CreateUserResponse).user!!)
            subject.onComplete()
        }
    }

    /**
     * Only onError is called, which by itself terminates the AsyncSubject, so no onComplete
     * follows.
     */
    private class LoginErrorHandler(private val subject: AsyncSubject<*>) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            when (error) {
                is HttpException -> {
                    when (error.code()) {
                        400 -> subject.onError(Throwable("Please make sure you've entered the correct details"))
                        409 -> subject.onError(Throwable("Conflict"))
                        422 -> subject.onError(Throwable("Unprocessable Entity"))
                        else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
                    }
                }
                else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }
        }
    }

    /**
     * Because of type erasure, the cast to T is not checked here. A first entry of the wrong type
     * surfaces later as a ClassCastException wherever a subscriber uses the value as T.
     */
    private class FirstItemMapper<T : Any>(private val subject: AsyncSubject<T>) : (ResultList<*>) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(result: ResultList<*>) {
            subject.onNext(result.results!!.first() as T)
            subject.onComplete()
        }
    }

    /**
     * Unlike the status-code handlers, the message comes from the response body, so the server
     * chooses the wording.
     */
    private class ErrorBodyHandler(private val subject: AsyncSubject<*>) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val message = when (error) {
                is HttpException -> {
                    parseErrorBody(error.response().errorBody())
                }
                else -> StormApplication.appContext.getString(R.string.generic_error_message)
            }

            subject.onError(Throwable(message))
        }
    }

    /**
     * Same unchecked first-entry unwrap as FirstItemMapper; validateUser uses this one.
     */
    private class FirstValueMapper<T : Any>(private val subject: AsyncSubject<T>) : (ResultList<*>) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(result: ResultList<*>) {
            subject.onNext(result.results!!.first() as T)
            subject.onComplete()
        }
    }

    private class ErrorBodyWithDefaultHandler<T : Any>(private val subject: AsyncSubject<T>) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val message = when (error) {
                is HttpException -> {
                    parseErrorBody(error.response().errorBody())
                }
                else -> StormApplication.appContext.getString(R.string.generic_error_message)
            }

            subject.onError(Throwable(message))
        }
    }

    // Reads the first error message of a registration error body, falling back to the generic message.
    private fun parseErrorBody(errorBody: ResponseBody?): String {
        var result = StormApplication.appContext.getString(R.string.generic_error_message)

        if (errorBody != null) {
            // ResponseBody.string() reads the whole body and closes it, so the body can be parsed
            // only this once.
            val body = errorBody.string()

            try {
                // Gson returns null for an empty body, which the null-safe check below handles.
                val errorResponse = Gson().fromJson(body, OpenRegistrationErrorResponse::class.java)

                // Example: errors parsed as a list whose first message is "Email taken" returns
                // that text. An empty list, a null first message or malformed JSON keeps the
                // generic message.
                if (errorResponse?.errors != null) {
                    if (!errorResponse.errors.isEmpty()) {
                        result = errorResponse.errors.first().message ?: StormApplication.appContext.getString(R.string.generic_error_message)
                    }
                }
            } catch (ignore: JsonSyntaxException) {
            }
        }

        return result
    }

    // Reads the first message of the first parameter error in a user error body, falling back to the generic message.
    private fun parseUserError(errorBody: ResponseBody?): String {
        // A null errorBody leaves body null, which skips parsing and goes straight to the generic
        // message.
        val body = errorBody?.string()

        if (body != null) {
            try {
                // The message is two levels deep, under the first entry's own errors list. An
                // outer or inner list that is missing or empty yields null, which falls through to
                // the generic message.
                val message = Gson().fromJson(body, UserErrorResponse::class.java)
                        ?.errors?.firstOrNull()?.errors?.firstOrNull()?.message

                if (message != null) {
                    return message
                }
            } catch (ignore: JsonSyntaxException) {
            }
        }

        return StormApplication.appContext.getString(R.string.generic_error_message)
    }
}
