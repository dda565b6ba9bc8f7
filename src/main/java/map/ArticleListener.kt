package map

import app.map.FragmentFactory

/** The host activity that the discover article screens report to: it opens their deeplinks and screens. */
interface ArticleListener : FragmentFactory
