/*
 * Formats numbers for display: an abbreviation with 万, cents to yuan strings, fixed-decimal
 * formatting, a random pick from the digits 0 to 8, and BigDecimal division of numeric strings.
 */
package com.caltato.qudao.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NumberUtils {

    public static String getWan(String str) {
        // Drops the last four characters and keeps one of them after the point, with no rounding:
        // "123456" gives "12.3万". Strings of four characters or fewer come back unchanged, and
        // null throws.
        if (str.length() > 4) {
            return str.substring(0, str.length() - 4) + "." + str.substring(str.length() - 4, str.length() - 3) + "万";
        }
        return str;
    }

    /**
     * 分为单位的人民币转换为元
     */
    public static String convertCentsToYuan(int cents) {
        // DecimalFormat rounds half-even and uses the default locale's decimal separator. For
        // example, 1234 gives "12.34".
        DecimalFormat df = new DecimalFormat("0.00");  // 格式化为两位小数
        double yuan = cents / 100.0;  // 转换为元
        return df.format(yuan);
    }

    /**
     * 分为单位的人民币转换为元
     */
    public static String convertCentsToYuan2(int cents) {
        // The fraction is dropped with half-even rounding: 1250 gives "12" and 1350 gives "14".
        DecimalFormat df = new DecimalFormat("0");  // 格式化为整数
        double yuan = cents / 100.0;  // 转换为元
        return df.format(yuan);
    }

    /**
     * 分为单位的人民币转换为元
     */
    public static String convertCentsToYuan(double cents) {
        DecimalFormat df = new DecimalFormat("0.00");  // 格式化为两位小数
        double yuan = cents / 100.0;  // 转换为元
        return df.format(yuan);
    }

    /**
     * 分为单位的人民币转换为元
     */
    public static String convertCentsToYuan2(double cents) {
        DecimalFormat df = new DecimalFormat("0.0");  // 格式化为一位小数
        double yuan = cents / 100.0;  // 转换为元
        return df.format(yuan);
    }

    /**
     * 格式化为两位小数
     */
    public static String retain2(double cents) {
        return new DecimalFormat("0.00").format(cents);
    }

    /**
     * 去掉小数
     */
    public static String retain3(double cents) {
        return new DecimalFormat("0").format(cents);
    }

    public static List<Integer> getNums(int num) {
        // 生成0到8的所有数字
        List<Integer> nums = new ArrayList<>();
        // The nine digits are shuffled, and the first num are returned as a view of the shuffled
        // list, so no digit repeats. A num above 9 or below 0 throws IndexOutOfBoundsException.
        for (int i = 0; i < 9; i++) {
            nums.add(i);
        }

        // 随机打乱列表
        Collections.shuffle(nums);

        // 取前几个数字
        return nums.subList(0, num);
    }

    /**
     * 除10,保留2位小数四舍五入
     */
    public static String getMoney(String money) {
        // Non-numeric text throws NumberFormatException. With half-up rounding, "1234" gives
        // "123.40" and "0.05" gives "0.01".
        BigDecimal data1 = new BigDecimal(money);
        BigDecimal zhangDan = new BigDecimal(10);
        return data1.divide(zhangDan, 2, RoundingMode.HALF_UP).toString(); // 保留两位小数

    }

    /**
     * 除100,保留2位小数四舍五入
     */
    public static String getMoney2(String money) {
        // The scale is fixed at 2, so "12345" gives "123.45" and "1" gives "0.01".
        BigDecimal data1 = new BigDecimal(money);
        BigDecimal zhangDan = new BigDecimal(100);
        return data1.divide(zhangDan, 2, RoundingMode.HALF_UP).toString(); // 保留两位小数

    }
}
