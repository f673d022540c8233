/*
 * Validates 11-digit mobile numbers against a regular expression and masks their middle four
 * digits for display.
 */
package com.caltato.qudao.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils {

    private static final String MAINLAND_REGEX = "^1[2-9]\\d{9}$";
    private static final Pattern PHONE_PATTERN = Pattern.compile(MAINLAND_REGEX);

    /**
     * 校验手机号码
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        // The pattern needs a 1, then a digit from 2 to 9, then nine more digits: "13812345678"
        // passes and "11012345678" fails.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            return false;
        }
        return PHONE_PATTERN.matcher(phoneNumber).matches();
    }

    /**
     * 将手机号码中间的4位数字变成星号
     */
    public static String hideMiddleFourDigits(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return "";
        }
        if (phoneNumber.length() != 11) {
            return phoneNumber;
        }
        try {
            // Keeps the first three and the last four characters, so "13812345678" becomes
            // "138****5678". Null or empty input gives "", and any other length comes back
            // unchanged.
            phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        } catch (Exception ignored) {
        }
        return phoneNumber;
    }
}
