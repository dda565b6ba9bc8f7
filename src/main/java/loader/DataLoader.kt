package loader

/** The outcome of loading a page of items. */
class DataLoader {
    sealed class Result {
        class Success(val data: Page) : Result()
        class Failure(val error: Throwable) : Result()
    }

    /** One loaded page. */
    class Page(val items: List<Any>)
}
