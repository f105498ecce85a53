/*
 * Empty BaseViewModel that fills WalletFaqActivity's required viewModel.
 */
package tech.lorririx.store.modules.walletfaq

import tech.lorririx.android.core.base.BaseViewModel

class WalletFaqActivityViewModel : BaseViewModel()
