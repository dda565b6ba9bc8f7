package app.model

/**
 * One plan change in a batch sent by AccountApi.submitItems / AccountService.submitOrders.
 * No caller reads its fields, so none are declared.
 */
open class PlanChangeModel
