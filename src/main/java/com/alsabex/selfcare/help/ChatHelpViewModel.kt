/*
 * Builds the chat help screen's department list and decides whether to offer resuming the last
 * chat. onCreate runs when its lifecycle reaches ON_CREATE, as when the fragment registers it as
 * an observer. It posts the departments to sectionsLiveData, and if live chat is enabled and the
 * last chat is recent enough, it stores lastChatBundle and puts 2056 on navigationLiveData for the
 * fragment to consume.
 */
package com.alsabex.selfcare.help

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import articles.Article2 as Article
import app.flags.ZendeskConfig
import help.center.Department
import io.reactivex.disposables.CompositeDisposable
import app.insurance.data.UserPreferences
import app.dashboard5.FileShareUtils

class ChatHelpViewModel(
        @JvmField val application: Application,
        private val preferences: UserPreferences,
        private val configRepository: ZendeskConfig
) : ViewModel(), LifecycleObserver {

    val disposables = CompositeDisposable()

    @JvmField var titleLiveData = MutableLiveData<String>()

    var navigationLiveData = MutableLiveData<Int>()

    val sectionsLiveData = MutableLiveData<List<Department>>()

    @JvmField val itemsLiveData = MutableLiveData<List<Article>>()

    @JvmField val visibilityLiveData = MutableLiveData<Int>(View.GONE)

    @JvmField var lastChatBundle: Bundle? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val departmentsModel = configRepository.getZendeskLiveChatDepartmentList()
        val departments = departmentsModel.departments
        val dp = mutableListOf<Department>()
        // Null name, id or label fields become empty strings, so every Department gets non-null
        // values.
        departments?.forEach {
            dp.add(Department(
                    it.name ?: "",
                    it.id ?: "",
                    it.label ?: ""))
        }

        // A null list leaves sectionsLiveData unset, while an empty non-null list still posts an
        // empty list.
        if (departments != null) {
            sectionsLiveData.value = dp
        }

        // Check if last chat session event has expired
        val enabled = configRepository.getZendeskChat().liveChatEnabled ?: false
        if (enabled) {
            val eventTime = preferences.getPreferences().getLong("last_chat_time", 0)
            val expirySeconds = configRepository.getZendeskChat().maxDaysSinceLastChat ?: 86400
            val daysBetween = FileShareUtils.daysBetween(System.currentTimeMillis(), eventTime)

            // The day count is turned into seconds for the comparison: with the default 86400, a
            // result of 1 day gives 86400 and passes, while 2 days gives 172800 and fails.
            if (daysBetween * 86400 <= expirySeconds) {
                lastChatBundle = Bundle().apply {
                    putLong("chat_note", eventTime)
                }

                navigationLiveData.value = 2056
            }
        }
    }
}
