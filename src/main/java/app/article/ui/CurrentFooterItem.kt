package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import app.sphere.model.MoneyAmount

/**
 * id is shared by all current-footer rows; the holder's billId is separate.
 */
class CurrentFooterItem(val footer: FooterDataHolder): BillItem{
    override val id: Int
        get() = BillsEnum.CURRENT_FOOTER_ITEM.ordinal

    /**
     * The three nullable texts may be absent; everything else is required at construction.
     */
    data class FooterDataHolder(
        val htmlText: String,
        val creditCardButtontext: String?,
        val addCreditCardButtontext: String?,
        val billDate: String,
        val billId: String,
        val cardId: String,
        val popupTitle: String,
        val amount: MoneyAmount,
        val footerText: String,
        val cvsText: String?
    ) {
        /**
         * The texts the footer row shows: its HTML message, its title and one label per button. The third
         * button pays the bill by card (BillsAdapter), so it carries the card text, which BillsMapper puts in
         * addCreditCardButtontext.
         */
        val message get() = htmlText
        val title get() = footerText
        val primaryButtonText get() = creditCardButtontext
        val secondaryButtonText get() = cvsText
        val tertiaryButtonText get() = addCreditCardButtontext
    }
}
