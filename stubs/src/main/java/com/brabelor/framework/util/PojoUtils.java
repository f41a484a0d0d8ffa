package com.brabelor.framework.util;

/**
 * Stands in for the platform's pojo utility.
 */
public class PojoUtils {
    public static String getPojoShortName(Class<?> type) {
        return type.getSimpleName();
    }
}
