package app.raas

/** Reply to claiming a system-wide promotion from the opt-in banner. */
class ClaimPromotionResponse
