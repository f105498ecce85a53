/*
 * Wraps the credit-purchase calls in AsyncSubjects, so each caller receives only the final value
 * or an error, whenever it subscribes. fetchClientToken emits a constant token string after a
 * two-second delay. updatePaypalCredit sends a pending-credit PayPal request through the Retrofit
 * API from BaseRepository. Small function classes serve as subscribeBy callbacks: the list mapper
 * turns a wallet response into payment options, the actions emit true and complete, and the error
 * handlers replace any failure with the generic error message read from the application context.
 */
package tech.lorririx.android.core.repositories

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.AsyncSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.user.payment.PaymentRequest
import tech.lorririx.android.core.repositories.networking.networking.buycredits.request.pendingcredit.PendingCreditPaypalRequest
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.store.payment.PaymentOption
import tech.lorririx.android.core.store.payment.PaymentOptionDetails
import tech.lorririx.android.core.repositories.networking.networking.buycredits.BuyCreditsApi
import tech.lorririx.android.core.repositories.networking.networking.buycredits.response.wallet.CreditWalletResponse

object BuyCreditsRepository : BaseRepository<BuyCreditsApi>(BuyCreditsApi::class.java, "https://api.vendor.example/core/", true) {

  fun fetchClientToken(): AsyncSubject<String> {
    // AsyncSubject holds the value until onComplete and replays it to late subscribers, so callers
    // may subscribe after this method has returned.
    val subject = AsyncSubject.create<String>()

    // Observable.just plus delay makes the single emission arrive about two seconds later;
    // subscribeOn io and observeOn main thread deliver it on the UI thread.
    val clientTokenObservable = Observable.just("eyJ2ZXJzaW9uIjoyLCJhdXRob3JpemF0aW9uRmluZ2VycHJpbnQiOiJiYjA2OGE2MzQ3NzRhM2ZhYmY2OTc4MzBhMjhhZDRhYzBhYjIyY2Q0YWEyYjI4ZGQ5NzVmY2QxZjcwMmM0ZDJjfGNyZWF0ZWRfYXQ9MjAxNy0xMi0yMFQwMzozNTozOC43MTc0NTc0MTArMDAwMFx1MDAyNm1lcmNoYW50X2lkPTM0OHBrOWNnZjNiZ3l3MmJcdTAwMjZwdWJsaWNfa2V5PTJuMjQ3ZHY4OWJxOXZtcHIiLCJjb25maWdVcmwiOiJodHRwczovL2FwaS5zYW5kYm94LmJyYWludHJlZWdhdGV3YXkuY29tOjQ0My9tZXJjaGFudHMvMzQ4cGs5Y2dmM2JneXcyYi9jbGllbnRfYXBpL3YxL2NvbmZpZ3VyYXRpb24iLCJjaGFsbGVuZ2VzIjpbXSwiZW52aXJvbm1lbnQiOiJzYW5kYm94IiwiY2xpZW50QXBpVXJsIjoiaHR0cHM6Ly9hcGkuc2FuZGJveC5icmFpbnRyZWVnYXRld2F5LmNvbTo0NDMvbWVyY2hhbnRzLzM0OHBrOWNnZjNiZ3l3MmIvY2xpZW50X2FwaSIsImFzc2V0c1VybCI6Imh0dHBzOi8vYXNzZXRzLmJyYWludHJlZWdhdGV3YXkuY29tIiwiYXV0aFVybCI6Imh0dHBzOi8vYXV0aC52ZW5tby5zYW5kYm94LmJyYWludHJlZWdhdGV3YXkuY29tIiwiYW5hbHl0aWNzIjp7InVybCI6Imh0dHBzOi8vY2xpZW50LWFuYWx5dGljcy5zYW5kYm94LmJyYWludHJlZWdhdGV3YXkuY29tLzM0OHBrOWNnZjNiZ3l3MmIifSwidGhyZWVEU2VjdXJlRW5hYmxlZCI6dHJ1ZSwicGF5cGFsRW5hYmxlZCI6dHJ1ZSwicGF5cGFsIjp7ImRpc3BsYXlOYW1lIjoiQWNtZSBXaWRnZXRzLCBMdGQuIChTYW5kYm94KSIsImNsaWVudElkIjpudWxsLCJwcml2YWN5VXJsIjoiaHR0cDovL2V4YW1wbGUuY29tL3BwIiwidXNlckFncmVlbWVudFVybCI6Imh0dHA6Ly9leGFtcGxlLmNvbS90b3MiLCJiYXNlVXJsIjoiaHR0cHM6Ly9hc3NldHMuYnJhaW50cmVlZ2F0ZXdheS5jb20iLCJhc3NldHNVcmwiOiJodHRwczovL2NoZWNrb3V0LnBheXBhbC5jb20iLCJkaXJlY3RCYXNlVXJsIjpudWxsLCJhbGxvd0h0dHAiOnRydWUsImVudmlyb25tZW50Tm9OZXR3b3JrIjp0cnVlLCJlbnZpcm9ubWVudCI6Im9mZmxpbmUiLCJ1bnZldHRlZE1lcmNoYW50IjpmYWxzZSwiYnJhaW50cmVlQ2xpZW50SWQiOiJtYXN0ZXJjbGllbnQzIiwiYmlsbGluZ0FncmVlbWVudHNFbmFibGVkIjp0cnVlLCJtZXJjaGFudEFjY291bnRJZCI6ImFjbWV3aWRnZXRzbHRkc2FuZGJveCIsImN1cnJlbmN5SXNvQ29kZSI6IlVTRCJ9LCJtZXJjaGFudElkIjoiMzQ4cGs5Y2dmM2JneXcyYiIsInZlbm1vIjoib2ZmIn0=").delay(2, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    // An error reaches callers only as the generic message; the original throwable is not passed
    // on.
    clientTokenObservable.subscribeBy(
        onError = {
          subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
          subject.onComplete()
        },
        onNext = {
          subject.onNext(it)
          subject.onComplete()
        }
    )

    return subject
  }

  /**
   * Attaches the PayPal payment to the pending credit with that reference. Emits true once the
   * server took it; every failure becomes the generic message. Without a signed-in user nothing is
   * sent and nothing is emitted.
   */
  fun updatePaypalCredit(amount: Float, referenceId: String, paymentInfo: PaymentRequest): Observable<Boolean> {
    val subject = AsyncSubject.create<Boolean>()
    val user = AppPrefs.user
    if (user?.userId != null && user.companyId != null) {
      // Each request carries a new random UUID string, and the companyId and userId come from the
      // stored user checked above. Only completion triggers BuyCreditsFinishAction to emit true;
      // items emitted by the call are ignored.
      repositoryApi.updatePendingCreditPaypal(PendingCreditPaypalRequest(amount, user.companyId, referenceId, user.userId,
              paymentInfo, UUID.randomUUID().toString()))
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeBy(onError = BuyCreditsHttpErrorHandler(subject), onComplete = BuyCreditsFinishAction(subject))
    }
    return subject
  }

  /**
   * Turns the first wallet in a ResultList into PaymentOption objects and emits the whole list
   * once. A null results list fails on !! and an empty one makes first() throw, so neither reaches
   * the subject.
   */
  class BuyCreditsListMapper(private val subject: AsyncSubject<List<PaymentOption>>) : (ResultList<CreditWalletResponse>) -> Unit {
    override fun invoke(it: ResultList<CreditWalletResponse>) {
      val options = mutableListOf<PaymentOption>()
      val response = it.results!!.first()
      // A null paymentOptions list leaves options empty, so an empty list is still emitted and the
      // subject completes.
      response.paymentOptions?.forEach {
        val detailsList = mutableListOf<PaymentOptionDetails>()
        // Null data yields an option with no details, and null entries inside data are skipped by
        // ?.run; for example, data [d1, null] gives one PaymentOptionDetails.
        it.data?.forEach {
          details ->
          details?.run {
            detailsList.add(PaymentOptionDetails(accountNumber, accountName, bankName))
          }
        }
        // Null code and id become empty strings, while name is passed on as it is.
        options.add(PaymentOption(it.code.orEmpty(), detailsList, it.name, it.id.orEmpty()))
      }
      subject.onNext(options)
      subject.onComplete()
    }
  }

  /**
   * Emits true and completes, so an AsyncSubject subscriber receives true once.
   */
  class BuyCreditsSuccessAction(private val subject: AsyncSubject<Boolean>) : () -> Unit {
    override fun invoke() {
      subject.onNext(true)
      subject.onComplete()
    }
  }

  class BuyCreditsDoneAction(private val subject: AsyncSubject<Boolean>) : () -> Unit {
    override fun invoke() {
      subject.onNext(true)
      subject.onComplete()
    }
  }

  /**
   * Used as the onComplete callback in updatePaypalCredit, turning completion into a single true.
   */
  class BuyCreditsFinishAction(private val subject: AsyncSubject<Boolean>) : () -> Unit {
    override fun invoke() {
      subject.onNext(true)
      subject.onComplete()
    }
  }

  /**
   * Every branch, whether HTTP 400, another HTTP code or a non-HTTP error, ends in the same
   * generic message, so callers cannot tell failures apart from the error text.
   */
  class BuyCreditsErrorHandler(private val subject: AsyncSubject<*>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
      when (throwable) {
        is HttpException -> {
          when (throwable.code()) {
            400 -> {
              subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }
            else -> {
              subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }
          }
        }
        else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
      }
      // The subject is already terminated by onError here, so this onComplete has no effect on
      // subscribers.
      subject.onComplete()
    }
  }
  /**
   * Used as onError in updatePaypalCredit; it maps any throwable, HTTP or not, to the generic
   * message.
   */
  class BuyCreditsHttpErrorHandler(private val subject: AsyncSubject<*>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
      when (throwable) {
        is HttpException -> {
          when (throwable.code()) {
            400 -> {
              subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }
            else -> {
              subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }
          }
        }
        else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
      }
      subject.onComplete()
    }
  }

  /**
   * Behaves the same as BuyCreditsErrorHandler: every throwable becomes the generic message.
   */
  class BuyCreditsRetryErrorHandler(private val subject: AsyncSubject<*>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
      when (throwable) {
        is HttpException -> {
          when (throwable.code()) {
            400 -> {
              subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }
            else -> {
              subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }
          }
        }
        else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
      }
      subject.onComplete()
    }
  }

  /**
   * Same outcome as the other handlers: onError with the generic message, whatever the status
   * code.
   */
  class BuyCreditsFallbackErrorHandler(private val subject: AsyncSubject<*>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
      when (throwable) {
        is HttpException -> {
          when (throwable.code()) {
            400 -> {
              subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }
            else -> {
              subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
            }
          }
        }
        else -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
      }
      subject.onComplete()
    }
  }

}
