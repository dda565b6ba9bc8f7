package faq.model

import articles.Article2
import help.center.Section as HelpSection

/**
 * One entry of the help centre lists: a section or an article.
 */
sealed class FaqItem {
    data class Section(val section: HelpSection) : FaqItem()
    data class Article(val article: Article2) : FaqItem()
}
