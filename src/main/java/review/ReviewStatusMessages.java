/*
 * Static lookup tables keyed by review error codes -1 and -2, one giving a readable message and
 * the other the matching constant name.
 */
package review;

import java.util.HashMap;

public final class ReviewStatusMessages {

    public static final HashMap messages;
    public static final HashMap codes;

    static {
        messages = new HashMap();
        codes = new HashMap();
        // HashMap.get returns null for any code other than -1 and -2.
        messages.put(Integer.valueOf(-1), "The Play Store app is either not installed or not the official version.");
        messages.put(Integer.valueOf(-2), "Call first requestReviewFlow to get the ReviewInfo.");
        codes.put(Integer.valueOf(-1), "PLAY_STORE_NOT_FOUND");
        codes.put(Integer.valueOf(-2), "INVALID_REQUEST");
    }
}
