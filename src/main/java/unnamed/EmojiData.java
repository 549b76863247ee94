/*
 * Builds the emoji page tables once, when the class loads, from a numbering rule instead of a
 * written-out list. Each page array holds 21 entries: 20 emoji names at indexes 0 to 19, then
 * DELETE_NAME at index 20.
 */
package unnamed;

import java.util.Locale;

/**
 * The emoji panel's pages: each page holds the drawable names of its emoji (emoji_NNN) followed
 * by the delete cell. The first tab is the classical set, the second the peach set.
 */
public class EmojiData {

    /** Emoji per page: three rows of seven cells, the last cell being delete. */
    private static final int EMOJI_PER_PAGE = 20;

    public static final String DELETE_NAME = "emoji_delete";

    /** emoji_001 to emoji_040. */
    public static final String[][] firstTabPages = buildPages(1, 2);

    /** emoji_101 to emoji_120. */
    public static final String[][] secondTabPages = buildPages(101, 1);

    /**
     * pageCount pages of consecutive emoji numbered from firstNumber, each ending in the delete
     * cell.
     */
    private static String[][] buildPages(int firstNumber, int pageCount) {
        String[][] pages = new String[pageCount][];
        for (int page = 0; page < pageCount; page++) {
            String[] names = new String[EMOJI_PER_PAGE + 1];
            for (int i = 0; i < EMOJI_PER_PAGE; i++) {
                // Numbering runs on across pages. For page 1 of firstTabPages, i = 0 gives 1 +
                // 1*20 + 0 = 21, so emoji_021. %03d pads the number to three digits, and Locale.US
                // keeps the digits ASCII.
                names[i] = String.format(Locale.US, "emoji_%03d", firstNumber + page * EMOJI_PER_PAGE + i);
            }
            names[EMOJI_PER_PAGE] = DELETE_NAME;
            pages[page] = names;
        }
        return pages;
    }
}
