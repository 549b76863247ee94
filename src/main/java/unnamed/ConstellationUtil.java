/*
 * Maps a birthday to its constellation name with one table lookup.
 */
package unnamed;

/**
 * The constellation of a birthday.
 */
public class ConstellationUtil {

    /** First day of the constellation that begins in each month, January first. */
    private static final int[] FIRST_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * month is zero-based as in Calendar (0 = January); e.g. (2, 21) gives "白羊座".
     */
    public static String getConstellation(int month, int day) {
        // FilterOptions.zodiacSigns starts at 白羊座, which begins in March (month 2).
        int index = day >= FIRST_DAYS[month] ? month + 10 : month + 9;
        // A day before the month's first day falls in the previous sign, so the offset is 9
        // instead of 10; for example, (0, 10) and (11, 25) both give index 9. month must be 0 to
        // 11.
        return FilterOptions.zodiacSigns[index % 12];
    }
}
