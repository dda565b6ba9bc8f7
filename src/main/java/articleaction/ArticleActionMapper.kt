package articleaction

import com.alsabex.api.model.newsfeed.ArticleActionType

/**
 * The path key of an article action as the discover API takes it ("like", "share", ...).
 */
object ArticleActionMapper {
    @JvmStatic
    fun toKey(type: ArticleActionType): String = type.name
}
