/*
 * Gives the main screen a view model with no behaviour beyond BaseViewModel.
 */
package tech.lorririx.main.modules.main

import tech.lorririx.android.core.base.BaseViewModel

class MainViewModel : BaseViewModel()
