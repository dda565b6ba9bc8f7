package support

import articles.Article2

/** An article picked in the help sections list, to be opened. */
class AttachmentPick(val article: Article2)
