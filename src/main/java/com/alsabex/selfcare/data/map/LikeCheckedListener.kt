package com.alsabex.selfcare.data.map

import android.widget.CompoundButton
import app.events.ui.LikeCounter
import com.alsabex.api.model.newsfeed.ArticleActionType
import event.GiveawayModel
import logging.AppLog
import schedule.EventTime

/**
 * The like button of an event article: sends the like or unlike for the article and moves the
 * shown like count with it; a like joins the event's giveaway, if it has one. [title], [eventTime] and [giveaway] describe the event being liked.
 */
class LikeCheckedListener(
    private val fragment: NCLEventArticleFragment,
    val title: String?,
    val eventTime: EventTime?,
    val giveaway: GiveawayModel?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val action = if (isChecked) ArticleActionType.like else ArticleActionType.unlike
        fragment.disposables.add(fragment.createArticleAction(fragment.articleId, action).subscribe({}, { AppLog.e(it) }))
        fragment.retryCount = maxOf(0, fragment.retryCount + if (isChecked) 1 else -1)
        LikeCounter.update(fragment.retryCount, fragment.likeContainer, fragment.likeCount)
        // Liking an event with a giveaway joins it.
        if (isChecked && giveaway != null) fragment.showGiveawayJoined()
    }
}
