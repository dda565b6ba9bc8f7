/*
 * Models the JSON body of a bills timeline response as Kotlin types that a Gson reader fills by
 * their @SerializedName keys. The outer class holds one nullable field per screen section, and
 * each nested class mirrors one section's object, so any section missing from the JSON reads as
 * null. Two row types, Bills and BillHistoryItem, are Parcelable so rows can travel in a Bundle or
 * Intent. Bills writes and reads its parcel by hand, so both sides must keep the same field order,
 * while BillHistoryItem gets its parcel code from @Parcelize. Several classes also declare mapped
 * properties in their bodies, which only the reader can fill.
 */
package com.alsabex.selfcare.network.bills.data

import android.os.Parcel
import android.os.Parcelable
import app.billing.CurrentBill
import app.sphere.model.MoneyAmount
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every section is nullable and independent of the others, so screens must null-check each one
 * before use. The vals declared in the class body below (history, summary, timeline and the rest)
 * are not constructor parameters, so code that calls this constructor always gets null for them;
 * only reflective deserialisation sets them. This class is not a data class, so two responses
 * compare by identity.
 */
class BillsTimelineResponse(
    @SerializedName("code") private var code: String? = null,
    @SerializedName("error") private var error: ErrorInfo? = null,
    @SerializedName("banner") val banner: Banner? = null,
    @SerializedName("creditcap_bill") val creditCapBill: CreditCapBill? = null,
    @SerializedName("email") val email: Email? = null,
    @SerializedName("outstanding_bill") val dorlaVia: DorlaVia? = null,
    @SerializedName("past_bills") val pastBills: PastBills? = null,
    @SerializedName("payment_method") val paymentMethod: PaymentMethod? = null,
    @SerializedName("instant_charges") val instantCharges: InstantCharges? = null,
    @SerializedName("adjustment") private var adjustment: Adjustment? = null,
    @SerializedName("upcoming_bill") val upcomingBill: UpcomingBill? = null,
    @SerializedName("suspension") val suspension: Suspension? = null,
    @SerializedName("current_bill") val currentBill: CurrentBill? = null,
    @SerializedName("pending_bill") val pendingBill: PendingBill? = null,
    @SerializedName("first_bill_infographic") val firstBillInfographic: FirstBillInfo? = null,
    @SerializedName("usage_logs") val usageLogs: UsageLogs? = null,
    @SerializedName("au_services_status") val auServicesStatus:AUServicesStatus? = null,
) {
    /**
     * A titled banner whose optional Button carries the Action to run when tapped.
     */
    data class Banner(
        @SerializedName("button") val button: Button?,
        @SerializedName("title") val title: String?
    )

    data class Button(
        @SerializedName("action") val action: Action?,
        @SerializedName("title") val title: String?
    )


    /**
     * Has the same fields as DorlaVia; the two differ only in which JSON key fills them.
     */
    data class CreditCapBill(
        @SerializedName("action") val action: Action?,
        @SerializedName("bill") val bill: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("button") val button: BillButton?
    )

    /**
     * Filled from the "outstanding_bill" object; the bill amount arrives as ready-made text, not
     * as a MoneyAmount.
     */
    data class DorlaVia(
        @SerializedName("bill") val bill: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("action") val action: Action?,
        @SerializedName("button") val button: BillButton?
    )

    /**
     * Has only a title; the tap behaviour comes from the sibling action field of the enclosing
     * bill, not from this button.
     */
    data class BillButton(
        @SerializedName("title") val title: String?
    )

    /**
     * The list may be null or empty independently of the header, so a header can appear with no
     * rows.
     */
    data class PastBills(
        @SerializedName("header") val header: String?,
        @SerializedName("list") val list: List<Bills>?
    )

    /**
     * btnTitle is the only field with no default and a non-null type, so Kotlin callers must
     * always pass it; every other field may be left out.
     */
    data class PaymentMethod(
        @SerializedName("header") val header: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("auto_debit") val autoDebit: AutoDebit? = null,
        @SerializedName("action_button_title") val btnTitle: String,
        /** The saved card's number as shown (masked), for the credit-card row. */
        @SerializedName("card_number") val cardNumber: String? = null
    )

    /**
     * enabled is a var, so a holder can change it in place; because this is a data class, that
     * change also alters its equals and hashCode.
     */
    data class AutoDebit(
        @SerializedName("enabled") var enabled: Boolean? = null,
        @SerializedName("title") val title: String? = null
    )

    /**
     * description is declared in the body, so it is left out of equals, hashCode, toString and
     * copy; a copy() of an Email starts with description null.
     */
    data class Email(
        @SerializedName("header") val header: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("action") val action: Action? = null
    ) {
        /** The address the bills are e-mailed to, as the email row shows it. */
        @SerializedName("description") val description: String? = null
    }


    /**
     * details ("list"), paid and charges are separate JSON fields; nothing here derives the paid
     * total from the listed charges, so they can disagree.
     */
    data class InstantCharges(
        @SerializedName("list") val details: List<InstantChargesDetail>? = null,
        @SerializedName("header") val header: String? = null,
        @SerializedName("paid") val paid: MoneyAmount? = null
    ) {
        /** The charges behind the total, listed when the row is expanded. */
        @SerializedName("charges") val charges: List<InstantCharge>? = null
    }

    /**
     * meta carries the colour used for this row, in the same Meta shape that
     * UpcomingBill.textStyle uses.
     */
    data class UpComingDetail(
        @SerializedName("label") val label: String? = null,
        @SerializedName("amount") val amount: MoneyAmount? = null,
        @SerializedName("meta") val meta: Meta? = null,
        @SerializedName("action") val action: Action? = null,
    )

    data class InstantChargesDetail(
        @SerializedName("date") val date: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("paid") val paid: MoneyAmount? = null
    )

    data class Bills(
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("subtitle_suffix") val subtitleSuffix: String?,
        @SerializedName("total") val total: MoneyAmount?,
        @SerializedName("time") val time: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("billId") val billId: String?,
    ) : Parcelable {
        /**
         * Reads the values in exactly the order writeToParcel writes them. For example, with
         * subtitle "A", subtitleSuffix "B" and total null, the parcel holds "A", "B", 0 and then
         * four strings; the 0 yields null and MoneyAmount is never read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else MoneyAmount.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {

        }

        /**
         * The written order is subtitle, subtitleSuffix, flag, total if present, time, title,
         * type, billId; reordering it without changing the constructor would shift every later
         * value into the wrong field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subtitle)
            parcel.writeString(subtitleSuffix)
            // presence flag precedes the optional total
            if (total == null) {
                parcel.writeInt(0)
            } else {
                // A flag of 1 tells the reader that MoneyAmount's own bytes follow, to be read by
                // MoneyAmount.CREATOR before time.
                parcel.writeInt(1)
                total.writeToParcel(parcel, flags)
            }
            parcel.writeString(time)
            parcel.writeString(title)
            parcel.writeString(type)
            parcel.writeString(billId)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up to rebuild Bills from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<Bills> {
            override fun createFromParcel(parcel: Parcel): Bills {
                return Bills(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
             * contract expects.
             */
            override fun newArray(size: Int): Array<Bills?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no fields, so the contents of the "error" object are dropped and only whether the object
     * was present survives deserialisation.
     */
    class ErrorInfo {

    }

    data class FirstBillInfo(
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("header") val header: String? = null,
    )

    /**
     * header and title are non-null and have no defaults, so Kotlin callers must supply both.
     */
    data class UsageLogs(
        @SerializedName("header") val header: String,
        @SerializedName("title") val title: String,
    )

    /**
     * The same class serves both as the upcoming bill section and, through charges, as each of its
     * charge rows. On a charge row the body fields (description, textStyle, amount, action,
     * dueDate, billNumber) carry the data. All body fields are excluded from equals, hashCode and
     * copy.
     */
    data class UpcomingBill(
        @SerializedName("list") val details: List<UpComingDetail>? = null,
        @SerializedName("disclaimer") val disclaimer: Disclaimer? = null,
        @SerializedName("header") val header: String? = null,
        @SerializedName("total") val total: MoneyAmount? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("expanded_state") val expandedState: ExpandedState? = null,
    ) {
        data class Disclaimer(
            @SerializedName("action") val action: Action? = null,
            @SerializedName("title") val title: String? = null
        )

        /** The row's label, shown as the title of an upcoming bill row. */
        @SerializedName("description") val description: String? = null

        /** The colour of the row's title and amount. */
        @SerializedName("text_style") val textStyle: Meta? = null

        /**
         * On a charge row this is the line amount, separate from the section-level total.
         */
        @SerializedName("amount") val amount: MoneyAmount? = null

        /** Tracked when the row's info icon is tapped. */
        @SerializedName("action") val action: Action? = null

        /**
         * Kept as raw text; this class neither parses nor formats it.
         */
        @SerializedName("due_date") val dueDate: String? = null

        /**
         * Kept as raw text, like dueDate.
         */
        @SerializedName("bill_number") val billNumber: String? = null

        /** The bill's charge rows, listed when the upcoming bill is expanded. */
        @SerializedName("charges") val charges: List<UpcomingBill>? = null
    }

    /**
     * Note the camel-case JSON key "subTitle", unlike the snake-case keys used elsewhere.
     */
    data class Suspension(
        @SerializedName("subTitle") val subTitle: String? = null,
        @SerializedName("title") val title: String? = null
    )

    /**
     * Its property is private to the response, so outside code cannot read an adjustment through
     * this class.
     */
    data class Adjustment(
        @SerializedName("header") val header: String? = null,
        @SerializedName("total") val total: MoneyAmount? = null
    )

    /**
     * isOn is a nullable Boolean, so a missing "is_on" reads as null, and callers must choose
     * whether null means on or off.
     */
    data class AUServicesStatus(
        @SerializedName("header") val header: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("is_on") val isOn: Boolean? = null,
        @SerializedName("learn_more") val learnMore: LearnMore? = null,
        @SerializedName("action") val action: Action? = null
    ) {
        data class LearnMore(
            @SerializedName("title") val title: String? = null,
            @SerializedName("action") val action: Action? = null,
        )

        /** The text under the title explaining the service. */
        @SerializedName("message") val message: String? = null
    }

    /**
     * isExpanded gives the starting state, while collapse and expand are two separate strings
     * supplied by the server.
     */
    data class ExpandedState(
        @SerializedName("is_expanded") val isExpanded: Boolean? = null,
        @SerializedName("collapse") val collapse: String? = null,
        @SerializedName("expand") val expand: String? = null
    )

    /**
     * Shared by UpComingDetail.meta and UpcomingBill.textStyle; the colour stays a raw string and
     * is not parsed here.
     */
    data class Meta(
        @SerializedName("color") val color: String? = null
    )

    /**
     * Groups what is still pending: the amount in billDetails, an explanatory message, a help
     * action and the ways to pay.
     */
    data class PendingBill(
        @SerializedName("help_button") val helpButton: HelpButton? = null,
        @SerializedName("header") val header: String? = null,
        @SerializedName("bill_details") val billDetails: BillDetails? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("payment_options") val paymentOptions: PaymentOptions? = null,
    )

    /**
     * Any combination of the three options may be present; each one is null when its key is
     * absent.
     */
    data class PaymentOptions(
        @SerializedName("cvs") val cvs: Cvs? = null,
        @SerializedName("credit_card") val creditCard: CreditCard? = null,
        @SerializedName("add_credit_card") val addCreditCard: AddCreditCard? = null,
    )

    data class HelpButton(
        @SerializedName("action") val action: Action? = null
    )

    data class Cvs(
        @SerializedName("action") val action: Action? = null,
        @SerializedName("title") val title: String? = null,
    )

    /**
     * Serializable lets it go into a Bundle as a Serializable extra; PaymentOptions and
     * PaymentMethods both reuse this type.
     */
    data class CreditCard(
        @SerializedName("title") val title: String? = null,
    ):Serializable

    /**
     * Serializable like CreditCard, and shared by the same two parents.
     */
    data class AddCreditCard(
        @SerializedName("title") val title: String? = null,
    ):Serializable

    /**
     * Carries both a text amount and a structured MoneyAmount total; this class keeps both as
     * given and does not convert between them.
     */
    data class BillDetails(
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("total") val total: MoneyAmount? = null,
    )

    /** One bill of the current bill section; the list item shows each field as text. */
    data class Bill(
        @SerializedName("title") val title: String? = null,
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("due_date") val dueDate: String? = null,
        @SerializedName("status") val status: String? = null,
    )

    /** The bill history section, when the response carries one. */
    @SerializedName("history") val history: History? = null

    /** The bill history: its past bills, as [BillHistoryItem] rows. */
    data class History(
        @SerializedName("entries") val entries: List<BillHistoryItem>? = null,
    )

    /** One past bill of the bill history list: its id and date, title, status and amount. */
    @Parcelize
    data class BillHistoryItem(
        @SerializedName("bill_id") val billId: String? = null,
        @SerializedName("bill_date") val billDate: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("amount") val amount: MoneyAmount? = null,
        @SerializedName("amount_text") val amountText: String? = null,
    ) : Parcelable

    /** One instant charge row: what was charged, on which day ("yyyy-MM-dd") and how much. */
    data class InstantCharge(
        @SerializedName("description") val description: String? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("amount") val amount: MoneyAmount? = null,
    )

    /** What is due and how it can be paid, with the screen's call to action. */
    @SerializedName("summary") val summary: Summary? = null

    /**
     * The timeline card; its items arrive untyped.
     */
    @SerializedName("timeline") val timeline: Timeline? = null

    /** A notice shown above the bills; only its presence is read. */
    @SerializedName("notice") val notice: Notice? = null

    /**
     * Only a title and description; any action for the promotion is not mapped.
     */
    @SerializedName("promotion") val promotion: Promotion? = null

    /** The latest payment's state. */
    @SerializedName("payment") val payment: Payment? = null

    /**
     * value is a single raw string.
     */
    @SerializedName("statement") val statement: Statement? = null

    /**
     * amount is plain text, while amountDue carries a structured MoneyAmount and its own formatted
     * text, so the two can be shown independently.
     */
    data class Summary(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("action") val action: Action? = null,
        @SerializedName("detail_button") val detailButton: DetailButton? = null,
        @SerializedName("amount_due") val amountDue: AmountDue? = null,
        @SerializedName("payment_methods") val paymentMethods: PaymentMethods? = null,
        @SerializedName("cta") val cta: Cta? = null,
        @SerializedName("footer") val footer: String? = null,
        @SerializedName("text") val text: String? = null,
    )

    data class DetailButton(@SerializedName("title") val title: String? = null)

    /**
     * formattedAmount is display text sent next to the structured amount; nothing here keeps the
     * two in step.
     */
    data class AmountDue(
        @SerializedName("label") val label: String? = null,
        @SerializedName("amount") val amount: MoneyAmount? = null,
        @SerializedName("formatted_amount") val formattedAmount: String? = null,
    )

    /**
     * Shares CreditCard and AddCreditCard with PaymentOptions but adds a generic paymentOption
     * title.
     */
    data class PaymentMethods(
        @SerializedName("payment_option") val paymentOption: PaymentOption? = null,
        @SerializedName("credit_card") val creditCard: CreditCard? = null,
        @SerializedName("add_credit_card") val addCreditCard: AddCreditCard? = null,
    )

    data class PaymentOption(@SerializedName("title") val title: String? = null)

    /**
     * Wraps a single Action; a null cta or a null action both mean there is nothing to trigger.
     */
    data class Cta(@SerializedName("action") val action: Action? = null)

    /** The bills timeline card: its texts, background, action and the state of its last run. */
    data class Timeline(
        @SerializedName("items") val items: List<Any>? = null,
        @SerializedName("action") val action: Action? = null,
        @SerializedName("background") val background: String? = null,
        @SerializedName("disclaimer") val disclaimer: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("status") val status: Status? = null,
    ) {
        // Holds only a message string.
        data class Status(@SerializedName("message") val message: String? = null)
    }

    /**
     * title is mapped even though callers only check that the notice is present.
     */
    data class Notice(@SerializedName("title") val title: String? = null)

    data class Promotion(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
    )

    /**
     * The status string is not mapped to any enum here, so callers compare the raw text.
     */
    data class Payment(@SerializedName("status") val status: String? = null)

    data class Statement(@SerializedName("value") val value: String? = null)

    /** The account the bills belong to. */
    @SerializedName("account") val account: Account? = null

    /**
     * Holds only the account name, as sent.
     */
    data class Account(@SerializedName("name") val name: String? = null)

    /** One line of the current bill: what it is for and when it is due. */
    data class BillItem(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("due_date") val dueDate: String? = null,
    )
}
