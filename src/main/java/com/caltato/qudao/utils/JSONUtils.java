/*
 * Reads bundled JSON assets and parses them with Gson. Each getter reads a named asset file
 * through readJsonFromAssets and turns it into a CityBean or an OccupationBean. Either getter
 * returns null when reading or parsing fails.
 */
package com.caltato.qudao.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.caltato.qudao.bean.CityBean;
import com.caltato.qudao.bean.OccupationBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JSONUtils {

    /**
     * 获取城市JSON数据
     */
    public static CityBean getJSONCity(Context context) {
        CityBean cityBean;
        try {
            Gson gson = new Gson();
            // If the asset can't be read, this string is null, and Gson's fromJson returns null
            // for null input, so the method returns null in that case too.
            String string = readJsonFromAssets(context, "city.json");
            cityBean = gson.fromJson(string, CityBean.class);
            return cityBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取职业JSON数据
     */
    public static OccupationBean getJSONOccupation(Context context) {
        OccupationBean occupationBean;
        try {
            Gson gson = new Gson();
            String string = readJsonFromAssets(context, "occupation.json");
            occupationBean = gson.fromJson(string, OccupationBean.class);
            return occupationBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readJsonFromAssets(Context context, String fileName) {
        StringBuilder strCityJsonBuilder = new StringBuilder();
        try {
            // Lines are appended with no separator. JSON treats line breaks as whitespace and does
            // not allow raw newlines inside strings, so the joined text parses the same. On
            // Android the reader decodes as UTF-8, the platform default.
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
