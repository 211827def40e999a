/*
 * Collects Rx subscriptions from subclasses and clears them all in onStop.
 */
package com.gardaren.pokechat.ui.fragment

import android.support.v4.app.Fragment

import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseFragment : Fragment() {
    private var compositeSubscription = CompositeSubscription()

    override fun onStop() {
        compositeSubscription.clear()
        super.onStop()
    }

    fun addSubscription(subscription: Subscription) {
        // An unsubscribed composite would unsubscribe anything added at once, so a new one
        // replaces it.
        if (compositeSubscription.isUnsubscribed) {
            compositeSubscription = CompositeSubscription()
        }
        compositeSubscription.add(subscription)
    }
}
