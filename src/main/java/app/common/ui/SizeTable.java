/*
 * Maps a code from 1 to 4 to a fixed panel size and an image quality, and every valid code gives a
 * quality of 80; any other code throws a NullPointerException from throw null.
 */
package app.common.ui;

public final class SizeTable {
    public static int panelSizeFor(int value) {
        if (value == 1) return 350;
        if (value == 2) return 400;
        if (value == 3) return 200;
        if (value == 4) return 500;
        throw null;
    }

    public static int imageQualityFor(int value) {
        if (value == 1) return 80;
        if (value == 2) return 80;
        if (value == 3) return 80;
        if (value == 4) return 80;
        throw null;
    }
}
