/*
 * Checks an 18-character resident id number in three steps: the format, a real birth date in
 * characters 7–14 that is not in the future, and the weighted mod-11 check character.
 */
package com.caltato.qudao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IDCardValidator {

    /**
     * One weight for each of the first 17 digits, applied by position.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 校验 18 位居民身份证号：17 位数字 + 校验位（数字或 X），出生日期有效，校验位正确
     */
    public static boolean isValidIDCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Non-lenient parsing rejects impossible dates such as the 30th of February instead of
        // rolling them into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            if (birthday.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, so the expected last character is X;
        // a lowercase x is accepted through toUpperCase.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
