/*
 * Wraps one CategoryAmount as a single wallet row for the summary list.
 */
package tech.lorririx.wallet.modules.summary

import tech.lorririx.android.core.user.wallet.summary.CategoryAmount

class WalletItem(
        val wallet: CategoryAmount)
