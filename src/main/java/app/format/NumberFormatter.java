package app.format;

/** Formats volumes for event labels: whole numbers without decimals, others as they are. */
public final class NumberFormatter {
    private NumberFormatter() {}

    public static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
