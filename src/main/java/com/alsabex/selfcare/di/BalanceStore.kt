package com.alsabex.selfcare.di

import app.dashboard.callback2.BalanceListener
import events.InternalEventController
import org.koin.java.KoinJavaComponent

/**
 * Keeps the last balance the internal balance dispatcher told, so a screen opened later shows it
 * before the next change arrives. It listens from its first use on.
 */
class BalanceStore private constructor() : BalanceListener {
    @Volatile
    private var balance = 0L

    fun getBalance(): Long = balance

    override fun onBalanceChanged(balance: Long) {
        this.balance = balance
    }

    override fun onBalanceCleared() {
        balance = 0L
    }

    companion object {
        val instance: BalanceStore by lazy {
            BalanceStore().also { KoinJavaComponent.get(InternalEventController::class.java).balanceDispatcher.addListener(it) }
        }
    }
}
