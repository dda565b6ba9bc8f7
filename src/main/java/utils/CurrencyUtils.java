package utils;

import java.util.Currency;

/**
 * Currency helpers for prices shown to the user.
 */
public final class CurrencyUtils {
    private CurrencyUtils() {
    }

    /** The symbol of an ISO 4217 code in the default locale; an unknown code is returned as it is. */
    public static String getCurrencySymbol(String currencyCode) {
        if (currencyCode == null) {
            return "";
        }
        try {
            return Currency.getInstance(currencyCode).getSymbol();
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }
}
