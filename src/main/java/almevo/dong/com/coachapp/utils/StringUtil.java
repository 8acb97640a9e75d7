/*
 * Provides checks for missing or empty text.
 */
package almevo.dong.com.coachapp.utils;

/**
 * Null and emptiness checks for values read from forms and server replies.
 */
public class StringUtil {

    /**
     * True when the value is present and its text is not empty. Works for strings and for any
     * other object (its toString() is checked), so a missing field or an empty reply is false.
     */
    public static boolean isNotNull(Object value) {
        // toString() is called only after the null check, so a null value returns false without an
        // exception.
        return value != null && value.toString().length() > 0;
    }

    /**
     * True when the text is null or has no characters.
     */
    public static boolean isNullOrEmpty(String text) {
        // There is no trimming, so " " is not empty here; this is why the password form trims its
        // fields first.
        return text == null || text.length() == 0;
    }
}
