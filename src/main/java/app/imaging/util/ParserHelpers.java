/*
 * Parses VK API JSON through one shared instance and offers static helpers that share no state,
 * for string building, mapping names and codes to one-based ints and back, and seeded hashing.
 * Unknown names throw IllegalArgumentException and a null name throws NullPointerException with
 * the message Name is null. Unknown codes in platformName, platformConstant, toOtherValue and
 * comparisonTypeName reach throw null, which also raises NullPointerException.
 */
package app.imaging.util;

import com.google.android.exoplayer2.util.Log;
import com.vk.api.sdk.VKApiJSONResponseParser;
import com.vk.api.sdk.VKApiManager;
import com.vk.sdk.api.base.dto.BaseBoolInt;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class ParserHelpers implements VKApiJSONResponseParser {
    /**
     * Holds no state, so this one instance serves every caller.
     */
    public final static ParserHelpers INSTANCE = new ParserHelpers();

    @Override
    public Object parse(JSONObject jo) {
        return VKApiManager.parseResponse(jo);
    }


    /**
     * i counts back from the end with 1 as the last element: size 4 and i 1 read index 3, while i
     * 0 reads index 4 and throws.
     */
    static public <T> T getFromEnd(List<T> list,int i){
        return list.get(list.size()-i);
    }
    /**
     * Values are boxed to Integer and put in argument order, so a key that repeats keeps the later
     * value.
     */
    static public void putAllInts(int firstValue, HashMap map, String firstKey,
                                      int secondValue, String secondKey,
                                      int thirdValue, String thirdKey,
                                      int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /**
     * Treats 0 as missing: name id with field 0 throws with the message Argument 'id' cannot be
     * null.
     */
    static public void checkNotNull(int field, String name) {
        if (field == 0) {
            throw new NullPointerException(concat3("Argument '", name, "' cannot be null"));
        }
    }
    /**
     * A null string is appended as the text null, as StringBuilder does; appendStrings behaves the
     * same.
     */
    static public void appendIntAndStrings(StringBuilder builder, int first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
    static public String concat3(String prefix, String name, String suffix) {
        return prefix + name + suffix;
    }
    /**
     * Matching is exact and case-sensitive: FACEBOOK gives 1 and INSTAGRAM 2, and platformConstant
     * maps them back.
     */
    static public int loginTargetFromName(String str){
        Objects.requireNonNull(str, "Name is null");
        switch (str) {
            case "FACEBOOK":
                return 1;
            case "INSTAGRAM":
                return 2;
            default:
                throw new IllegalArgumentException("No enum constant com.facebook.login.LoginTargetApp.".concat(str));
        }
    }
    static public void appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
    /**
     * Lower-case inverse of loginTargetFromName: 1 gives facebook, 2 gives instagram, and anything
     * else throws NullPointerException.
     */
    static public String platformName(int j) {
        if (j != 1) {
            if (j == 2) {
                return "instagram";
            }
            throw null;
        }
        return "facebook";
    }
    /**
     * Upper-case form, so platformConstant(loginTargetFromName(s)) returns s for both accepted
     * names.
     */
    static public String platformConstant(int j) {
        if (j != 1) {
            if (j == 2) {
                return "INSTAGRAM";
            }
            throw null;
        }
        return "FACEBOOK";
    }
    /**
     * L, M, Q and H map to 1 through 4 in that order; lowercase or other letters throw
     * IllegalArgumentException.
     */
    static public int errorCorrectionFromName( String str) {
        Objects.requireNonNull(str, "Name is null");
        switch (str) {
            case "L":
                return 1;
            case "M":
                return 2;
            case "Q":
                return 3;
            case "H":
                return 4;
            default:
                throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(str));
        }
    }
    /**
     * Shifts input by base, scales, then adds offset: input 10, base 2, scale 0.5 and offset 1
     * give 5.
     */
    static public float scaleAndOffset(float input, float base, float scale, float offset) {
        return (input - base) * scale + offset;
    }
    static public int actionTypeFromName( String str) {
        Objects.requireNonNull(str, "Name is null");
        switch (str) {
            case "CLICK":
                return 1;
            case "SELECTED":
                return 2;
            case "TEXT_CHANGED":
                return 3;
            default:
                throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.".concat(str));
        }
    }
    /**
     * Adds one to each code from 0 through 4, so 2 becomes 3 and 4 becomes 5; every other value,
     * negatives included, gives 0.
     */
    static public int toLegacyValue(int i) {
        if (i == 0) {
            return 1;
        }
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        return 5;
                    }
                    return 0;
                }
                return 4;
            }
            return 3;
        }
        return 2;
    }
    /**
     * Codes other than 1, 2 and 3 return the four-letter string null, not a null reference.
     */
    static public String statusName(int j) {
        if (j == 1) {
            return "OK";
        }
        if (j == 2) {
            return "BAD_CONFIG";
        }
        if (j != 3) {
            return "null";
        }
        return "AUTH_ERROR";
    }

    /**
     * capacity only presizes the builder; message is followed directly by value, so count= and 5
     * are logged as count=5 under tag.
     */
    static public void logWarning(int capacity, String message, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }

    /**
     * Returns the builder's whole content, including anything appended before this call;
     * appendBoolAndString does the same.
     */
    static public String appendIntAndString(StringBuilder builder, int value, String string) {
        builder.append(value);
        builder.append(string);
        return builder.toString();
    }

    static public String concatWithCapacity(int capacity, String s, String v, String s2) {
        return new StringBuilder(capacity).append(s).append(v).append(s2).toString();
    }

    static public String appendBoolAndString(StringBuilder builder, boolean value, String string) {
        builder.append(value);
        builder.append(string);
        return builder.toString();
    }

    /**
     * Maps 1 to 1, 2 to 0, 3 to 3 and 4 to 2; any other value throws NullPointerException.
     */
    static public int toOtherValue(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    return 3;
                }
                if (i == 4) {
                    return 2;
                }
                throw null;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Each BaseBoolInt is appended through its string form, or as null when the reference is null.
     */
    static public void appendBoolInts(StringBuilder builder, BaseBoolInt first, String second, BaseBoolInt fourth, String eighth) {
        builder.append(first);
        builder.append(second);
        builder.append(fourth);
        builder.append(eighth);
    }

    /**
     * Adds seed to the item's hash and multiplies, wrapping on int overflow: hash 7, seed 1 and
     * multiplier 31 give 248. A null item throws NullPointerException.
     */
    static public int hashWithSeed(BaseBoolInt item, int seed, int multiplier) {
        return (item.hashCode() + seed) * multiplier;
    }
    /**
     * Same formula on the list's hashCode, which depends on its elements and their order.
     */
    static public int hashListWithSeed(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }
    /**
     * Codes 1 through 5 name the comparison types in order; anything else throws
     * NullPointerException.
     */
    static public String comparisonTypeName(int j) {
        if (j == 1) {
            return "UNKNOWN_COMPARISON_TYPE";
        }
        if (j == 2) {
            return "LESS_THAN";
        }
        if (j == 3) {
            return "GREATER_THAN";
        }
        if (j == 4) {
            return "EQUAL";
        }
        if (j != 5) {
            throw null;
        }
        return "BETWEEN";
    }
    /**
     * Returns the builder instead of a string so callers can keep appending: arguments a, 3, b, c
     * and d leave it holding a3bcd.
     */
    static public StringBuilder buildString(String startTag, int position, String startPos, String endTag, String endPos) {
        return new StringBuilder().append(startTag).append(position).append(startPos).append(endTag).append(endPos);
    }

}
