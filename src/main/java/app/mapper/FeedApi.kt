package app.mapper

import pollsdata.PollsRepository

/**
 * Carries the polls repository that the bonus screen reads its daily polls from.
 */
class FeedApi(val pollApi: PollsRepository)
