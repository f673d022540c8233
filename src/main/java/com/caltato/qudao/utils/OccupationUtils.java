/*
 * Reads a text asset into one string using the same logic as JSONUtils.readJsonFromAssets. Lines
 * are joined with no separator, and the method returns null if the file can't be opened or read.
 */
package com.caltato.qudao.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OccupationUtils {
    public static String readJsonFromAssets(Context context, String fileName) {
        StringBuilder strCityJsonBuilder = new StringBuilder();
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                strCityJsonBuilder.append(line);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return strCityJsonBuilder.toString();
    }
}
