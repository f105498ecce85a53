/*
 * Turns one Transaction into the strings and color that a wallet history row shows, computing all
 * of them once at construction using the application context.
 */
package tech.lorririx.wallet.modules.history.transactions

import android.support.v4.content.ContextCompat
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.user.wallet.transaction.Transaction
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.android.core.utils.formatFloat

class WalletTransactionItem(walletTransaction: Transaction) {
    private val transaction = walletTransaction
    val date: String = DateUtils.formatLongDate(transaction.creditingDate)
    val walletType: String? = transaction.wallet?.name
    val transactionType: String? = transaction.typeName
    /**
     * The formatted amount comes first and the wallet_history_points_prefix string is appended
     * after it; with no amount, only that string remains.
     */
    val points: String = transaction.amount?.formatFloat().orEmpty() +
        StormApplication.appContext.resources.getString(
            R.string.wallet_history_points_prefix
        )
    /**
     * Null when there is no amount. Zero counts as positive, so 0 gets the positive color and -5
     * gets the negative one.
     */
    val pointsColor = transaction.amount?.let {
        if (it >= 0) {
            ContextCompat.getColor(
                StormApplication.appContext,
                R.color.wallet_history_positive_points_color
            )
        } else {
            ContextCompat.getColor(
                StormApplication.appContext,
                R.color.wallet_history_negative_points_color
            )
        }
    }
}
