/*
 * Gives view models empty onCreate and onResume hooks and disposes their shared subscriptions in
 * onDestroy.
 */
package tech.lorririx.android.core.base

import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel
{
    val disposables = CompositeDisposable()

    open fun onCreate() {}
    open fun onResume() {}

    open fun onDestroy()
    {
        disposables.dispose()
    }
}
