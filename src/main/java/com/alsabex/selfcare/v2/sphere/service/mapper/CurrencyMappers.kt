/*
 * Formats a MoneyAmount as display text and can serve as an RxJava Function.
 * BaseCurrencyFormatter.apply builds a currency NumberFormat for a fixed English locale. It uses
 * ICU classes on API 24 and up and java.text below, caps the fraction digits at the currency's
 * default, then passes the formatter to the subclass hook for that branch. The three subclasses
 * differ only in output: the locale's currency pattern, the number with the currency sign removed,
 * or the bare number followed by the currency code. Any exception along the way ends in plain
 * decimal text.
 */
package com.alsabex.selfcare.v2.sphere.service.mapper

import android.icu.util.ULocale
import android.os.Build
import timber.log.Timber
import app.sphere.model.MoneyAmount
import io.reactivex.functions.Function
import java.text.DecimalFormat
import java.util.Locale

abstract class CurrencyMappers {
    companion object {
        /**
         * Each locale is built once on first use and shared by every formatter. locale serves the
         * branch below API 24 and uLocale serves the ICU branch; both use the same language and an
         * upper-cased country.
         */
        val locale by lazy { Locale("en", "tw".uppercase()) }
        val uLocale by lazy { ULocale("en", "tw".uppercase()) }
    }

    /**
     * Subclasses supply one hook per platform branch, and apply picks which one runs, so each hook
     * gets a formatter already set to the amount's currency.
     */
    sealed class BaseCurrencyFormatter : Function<MoneyAmount, String> {
        abstract fun formatLegacy(nf: java.text.NumberFormat, icuc: java.util.Currency, amount: MoneyAmount): String
        abstract fun formatIcu(nf: android.icu.text.NumberFormat, icuc: android.icu.util.Currency, amount: MoneyAmount): String

        override fun apply(amount: MoneyAmount): String {
            var formatted: String
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Throws for a currency code the platform does not know, which sends the
                    // amount to the catch below.
                    val icuc = android.icu.util.Currency.getInstance(amount.currency)
                    val nf = android.icu.text.NumberFormat.getCurrencyInstance(uLocale)
                    // This is set before the hook runs, so a currency with zero default fraction
                    // digits prints no decimals. A new formatter is created on every call, so a
                    // hook may change its pattern without affecting later calls.
                    nf.maximumFractionDigits = icuc.defaultFractionDigits
                    nf.currency = icuc
                    formatted = formatIcu(nf, icuc, amount)
                } else {
                    val icuc = java.util.Currency.getInstance(amount.currency)
                    val nf = java.text.NumberFormat.getCurrencyInstance(locale)
                    nf.maximumFractionDigits = icuc.defaultFractionDigits
                    nf.currency = icuc
                    formatted = formatLegacy(nf, icuc, amount)
                }
            } catch (e: Exception) {
                // Fall back to plain decimal formatting, or "-" if that fails too.
                try {
                    // Uses the device's default locale rather than the fixed one and allows up to
                    // two decimals, so grouping and separators may differ from the normal path.
                    formatted =
                        DecimalFormat.getInstance().apply { maximumFractionDigits = 2 }
                            .format(amount.amount)
                } catch (e: Exception) {
                    formatted = "-"
                }
            }
            return formatted
        }
    }

    /**
     * Keeps the locale's currency pattern as it is, so the symbol appears wherever the locale
     * places it.
     */
    class StandardCurrencyFormatter : BaseCurrencyFormatter() {
        override fun formatLegacy(
            nf: java.text.NumberFormat,
            icuc: java.util.Currency,
            amount: MoneyAmount
        ): String =
            nf.format(amount.amount).apply {
                // Logs the result with the fraction digit count and symbol under a tag naming the
                // branch. The apply scope function returns the string unchanged.
                Timber.tag("applyNormal")
                    .i("fmt: %s | frac: %d | sym: %s", this, icuc.defaultFractionDigits, icuc.symbol)
            }

        override fun formatIcu(
            nf: android.icu.text.NumberFormat,
            icuc: android.icu.util.Currency,
            amount: MoneyAmount
        ): String =
            nf.format(amount.amount).apply {
                Timber.tag("apply24")
                    .i("fmt: %s | frac: %d | sym: %s", this, icuc.defaultFractionDigits, icuc.symbol)
            }
    }

    /**
     * Prints the number with no currency sign.
     */
    class PatternStrippingCurrencyFormatter : BaseCurrencyFormatter() {
        override fun formatLegacy(
            nf: java.text.NumberFormat,
            icuc: java.util.Currency,
            amount: MoneyAmount
        ): String {
            (nf as DecimalFormat).apply {
                // Removes the ¤ placeholder, which stands for the currency sign in the pattern.
                // The cast throws ClassCastException if the platform returns another NumberFormat
                // subtype, and apply catches it and uses the fallback.
                applyPattern(toPattern().replace("¤", ""))
            }
            return nf.format(amount.amount).apply {
                Timber.tag("applyNormal")
                    .i("fmt: %s | frac: %d | sym: %s", this, icuc.defaultFractionDigits, icuc.symbol)
            }
        }

        override fun formatIcu(
            nf: android.icu.text.NumberFormat,
            icuc: android.icu.util.Currency,
            amount: MoneyAmount
        ): String {
            (nf as android.icu.text.DecimalFormat).apply {
                // Does the same removal on the ICU formatter; a failed cast here also ends in the
                // fallback in apply.
                applyPattern(toPattern().replace("¤", ""))
            }
            return nf.format(amount.amount).apply {
                Timber.tag("apply24")
                    .i("fmt: %s | frac: %d | sym: %s", this, icuc.defaultFractionDigits, icuc.symbol)
            }
        }
    }

    /**
     * Prints the number without a sign, then a space and the amount's raw currency string, so the
     * code appears in place of a symbol.
     */
    class CodeSuffixCurrencyFormatter : BaseCurrencyFormatter() {
        override fun formatLegacy(
            nf: java.text.NumberFormat,
            icuc: java.util.Currency,
            amount: MoneyAmount
        ): String {
            (nf as DecimalFormat).apply {
                applyPattern(toPattern().replace("¤", ""))
            }
            // amount.currency is appended exactly as given, not taken from icuc.
            return "${nf.format(amount.amount)} ${amount.currency}".apply {
                Timber.tag("applyNormal")
                    .i("fmt: %s | frac: %d | sym: %s", this, icuc.defaultFractionDigits, icuc.symbol)
            }
        }

        override fun formatIcu(
            nf: android.icu.text.NumberFormat,
            icuc: android.icu.util.Currency,
            amount: MoneyAmount
        ): String {
            (nf as android.icu.text.DecimalFormat).apply {
                applyPattern(toPattern().replace("¤", ""))
            }
            return "${nf.format(amount.amount)} ${amount.currency}".apply {
                Timber.tag("apply24")
                    .i("fmt: %s | frac: %d | sym: %s", this, icuc.defaultFractionDigits, icuc.symbol)
            }
        }
    }
}
