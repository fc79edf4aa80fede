/*
 * Formats an amount with grouping and at most one decimal, dropping a zero fraction; in an English
 * locale 1234.0 gives 1,234 and 2.56 gives 2.6.
 */
package com.cyvotia.raf.ui.utils;

import java.text.DecimalFormat;

public class ValueFormatter {

    public static String formatAmount(double amount) {
        DecimalFormat priceFormatter = new DecimalFormat();
        priceFormatter.setMinimumFractionDigits(0);
        priceFormatter.setMaximumFractionDigits(1);
        return priceFormatter.format(amount);
    }
}
