/*
 * Holds a view model's Rx subscriptions and its start and resume hooks; clear disposes them
 * permanently.
 */
package tech.lorririx.android.core.base

open class BaseFragmentViewModel {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    open fun start() {}
    open fun resume() {}
    open fun clear() {
        disposables.dispose()
    }
}
