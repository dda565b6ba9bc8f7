package events

/** A data update handed to a DataViewModel's screen. */
class DataEvent
