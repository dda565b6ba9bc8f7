package contentmodel

/** The loaded content a [content.ContentViewModel] holds; its callers pass it on without reading fields. */
class ContentData
