package faq.domain

/**
 * The help centre use cases that FaqViewModel is built with; FaqViewModel calls none of them.
 */
class FaqInteractor
