/*
 * Stores the user's id on the view model, then emits on exactly one outcome subject chosen by the
 * status code.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.user.User

internal class SecondStatusHandler(private val viewModel: CreateAccountViewModel) : Function1<User, Unit> {

    override fun invoke(user: User) {
        viewModel.userId = user.userId
        // "approved" and "for_approval" map to their own subjects. Every other value, including
        // null, falls through to rejectedSubject.
        when (user.statusCode) {
            "approved" -> viewModel.approvedSubject.onNext(Marker)
            "for_approval" -> viewModel.forApprovalSubject.onNext(Marker)
            else -> viewModel.rejectedSubject.onNext(Marker)
        }
    }
}
