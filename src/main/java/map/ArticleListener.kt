package map

/** Marks a host activity that the discover article screens report to. */
interface ArticleListener
