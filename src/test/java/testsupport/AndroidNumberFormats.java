package testsupport;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.spi.NumberFormatProvider;
import java.util.Locale;

/**
 * On Android java.text.NumberFormat is ICU's, which groups Indian amounts in lakhs and crores
 * (₹2,06,552); the JVM's groups them by thousands (₹206,552). This provider (named in
 * META-INF/services; the surefire argLine puts SPI first in java.locale.providers) gives the tests'
 * JVM Android's formats for en-IN, from the ICU that Robolectric's android-all carries.
 */
public final class AndroidNumberFormats extends NumberFormatProvider {

    private static final Locale EN_IN = new Locale("en", "IN");

    @Override
    public Locale[] getAvailableLocales() {
        return new Locale[] {EN_IN};
    }

    @Override
    public NumberFormat getCurrencyInstance(Locale locale) {
        return new Icu(android.icu.text.NumberFormat.getCurrencyInstance(locale));
    }

    @Override
    public NumberFormat getIntegerInstance(Locale locale) {
        return new Icu(android.icu.text.NumberFormat.getIntegerInstance(locale));
    }

    @Override
    public NumberFormat getNumberInstance(Locale locale) {
        return new Icu(android.icu.text.NumberFormat.getNumberInstance(locale));
    }

    @Override
    public NumberFormat getPercentInstance(Locale locale) {
        return new Icu(android.icu.text.NumberFormat.getPercentInstance(locale));
    }

    /** A java.text.NumberFormat that ICU's does the work of. */
    private static final class Icu extends NumberFormat {

        private final android.icu.text.NumberFormat icu;

        Icu(android.icu.text.NumberFormat icu) {
            this.icu = icu;
        }

        @Override
        public StringBuffer format(double number, StringBuffer to, FieldPosition pos) {
            return to.append(icu.format(number));
        }

        @Override
        public StringBuffer format(long number, StringBuffer to, FieldPosition pos) {
            return to.append(icu.format(number));
        }

        @Override
        public Number parse(String source, ParsePosition pos) {
            return icu.parse(source, pos);
        }

        @Override
        public void setMaximumFractionDigits(int digits) {
            super.setMaximumFractionDigits(digits);
            icu.setMaximumFractionDigits(digits);
        }

        @Override
        public void setMinimumFractionDigits(int digits) {
            super.setMinimumFractionDigits(digits);
            icu.setMinimumFractionDigits(digits);
        }

        /** SimpleDateFormat pads its numbers (the 03 of 1990-03-05) through these. */
        @Override
        public void setMinimumIntegerDigits(int digits) {
            super.setMinimumIntegerDigits(digits);
            icu.setMinimumIntegerDigits(digits);
        }

        @Override
        public void setMaximumIntegerDigits(int digits) {
            super.setMaximumIntegerDigits(digits);
            icu.setMaximumIntegerDigits(digits);
        }

        @Override
        public void setGroupingUsed(boolean used) {
            super.setGroupingUsed(used);
            icu.setGroupingUsed(used);
        }
    }
}
