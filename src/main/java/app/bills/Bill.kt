package app.bills

/**
 * The logged-in number's bill as the outstanding-bill dialog loads it through
 * [app.article.ui.BillRepository.getBill]; the dialog only needs to know that the request answered.
 */
open class Bill
