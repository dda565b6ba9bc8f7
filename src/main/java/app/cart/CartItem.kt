package app.cart

import app.model.PlanChangeModel

/** One item put in the cart; the cart's items go out together as one batch of plan changes. */
class CartItem : PlanChangeModel()
