package com.brabelor.framework.api.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stands in for the platform's string utility.
 */
public class StringUtil {
    public static boolean IsNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static List<String> split(String s, String separator) {
        if (IsNullOrEmpty(s)) {
            return new ArrayList<String>();
        }
        return new ArrayList<String>(Arrays.asList(s.split(Pattern.quote(separator))));
    }
}
