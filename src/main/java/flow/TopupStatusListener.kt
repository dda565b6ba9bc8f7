package flow

/** Implemented by the top-up host screen that shows the top-up status as its child. */
interface TopupStatusListener
