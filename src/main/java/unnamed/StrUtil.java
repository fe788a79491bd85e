/*
 * Null-tolerant string checks: null and length zero both count as empty, and isEqual treats two
 * nulls as equal.
 */
package unnamed;

public class StrUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
