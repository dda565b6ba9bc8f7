package app.rx.mappers

import newsfeed.NewsFeed
import reflect.TypeToken

/**
 * Subclassing fixes the NewsFeed type argument in the class declaration.
 */
class SoltaviaTypeToken : TypeToken<NewsFeed>()
