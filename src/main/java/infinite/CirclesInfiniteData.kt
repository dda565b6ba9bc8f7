package infinite

/** The Circles Infinite details a load publishes to the Infinite screen's view model. */
class CirclesInfiniteData
