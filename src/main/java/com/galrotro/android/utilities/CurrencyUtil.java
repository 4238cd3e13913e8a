package com.galrotro.android.utilities;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats prices in US dollars, the currency the ticket prices are quoted in.
 */
public final class CurrencyUtil {
    /**
     * Fixed to US, so the symbol and separators don't follow the device locale.
     */
    private static final Locale LOCALE = Locale.US;
    private static final CurrencyUtil INSTANCE = new CurrencyUtil();

    /**
     * The currency sign shown before a price that is being typed.
     */
    public static final String currencyPrefix = Currency.getInstance(LOCALE).getSymbol(LOCALE);

    private final NumberFormat decimalCurrencyFormat;

    private CurrencyUtil() {
        decimalCurrencyFormat = NumberFormat.getCurrencyInstance(LOCALE);
        // Exactly two decimals: 12.5 shows as $12.50, and 3.456 rounds to $3.46.
        decimalCurrencyFormat.setMinimumFractionDigits(2);
        decimalCurrencyFormat.setMaximumFractionDigits(2);
    }

    public static CurrencyUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A price with two decimals, for example $12.50.
     */
    public NumberFormat getDecimalCurrencyFormat() {
        return decimalCurrencyFormat;
    }
}
