/*
 * Captures the NewsFeed type so Gson can deserialize into it.
 */
package app.rx.mappers

import newsfeed.NewsFeed
import com.google.gson.reflect.TypeToken

class SoltaviaTypeToken : TypeToken<NewsFeed>()
