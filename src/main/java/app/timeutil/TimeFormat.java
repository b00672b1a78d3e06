/*
 * Shared UTC time zone and a helper that left-pads a number with zeros.
 */
package app.timeutil;

import java.util.TimeZone;

public abstract class TimeFormat {

    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static void appendZeroPadded(StringBuilder sb, int value, int width) {
        String digits = Integer.toString(value);
        // Pads up to width digits, so value 7 with width 3 gives "007", while 1234 with width 3 is
        // appended unchanged.
        for (int i = width - digits.length(); i > 0; i--) sb.append('0');
        sb.append(digits);
    }
}
