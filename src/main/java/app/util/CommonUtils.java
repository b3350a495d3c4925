/*
 * Static helpers that build strings by concatenation or by appending to a caller's StringBuilder,
 * plus one small arithmetic helper. The methods share no state, and none of them calls another.
 * Concatenation turns a null String or Object argument into the text "null" and does not throw.
 */
package app.util;

public class CommonUtils {

    /**
     * Returns (t - a) * b + clamp with no clamping step; for example t=5, a=2, b=3, clamp=1 gives
     * (5-2)*3+1 = 10.
     */
    public static float lerp(float t, float a, float b, float clamp) {
        return (t - a) * b + clamp;
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 1) returns 4 + 1 = 5.
     */
    public static int lengthPlus(Object obj, int i) {
        return String.valueOf(obj).length() + i;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatWithSuffix(String prefix, Object obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends to the caller's builder in place and returns all of its text, including anything
     * already in it; a builder holding "x" with obj 7 and ch ';' returns "x7;".
     */
    public static String appendWithChar(StringBuilder sb, Object obj, char ch) {
        sb.append(obj);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendObject(StringBuilder sb, Object obj, String suffix) {
        sb.append(obj);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String part1, String part2) {
        sb.append(part1);
        sb.append(part2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String tag) {
        return new StringBuilder().append(tag);
    }

    /**
     * Numbers are appended in decimal, so ("id=", 42, "]") yields a builder holding "id=42]".
     */
    public static StringBuilder buildString(String a, int b, String tail) {
        return new StringBuilder().append(a).append(b).append(tail);
    }

    public static StringBuilder buildStringWide(String a, int b, String c, int d, String tail) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(tail);
    }

    /**
     * Calls obj.hashCode() directly, so a null obj throws NullPointerException before anything is
     * appended.
     */
    public static void appendHash(Object obj, StringBuilder sb, String sep) {
        sb.append(obj.hashCode());
        sb.append(sep);
        sb.toString();
    }

    public static void checkConcatInt(String label, int value) {
        String s = label + value;
    }

    public static String concatIntReturn(String label, int value) {
        return label + value;
    }

    public static StringBuilder newBuilderWith(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void checkConcatObject(String tag, Object obj) {
        String s = tag + obj;
    }

    public static void checkConcat(String tag, String msg) {
        String s = tag + msg;
    }
}
