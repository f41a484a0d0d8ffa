package com.brabelor.framework.util;

/**
 * Stands in for the platform's assertion utility.
 */
public class AssertUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
