package app.model

/**
 * Balance answer for the bill pay-now screen (AccountView.showBalance). No caller reads its
 * fields, so none are declared.
 */
class BillPayNowResponse
