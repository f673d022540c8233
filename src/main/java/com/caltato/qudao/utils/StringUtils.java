/*
 * Checks for null or zero length; a whitespace-only string counts as non-empty.
 */
package com.caltato.qudao.utils;

public class StringUtils {

    /**
     * null 与 "" 都视为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
