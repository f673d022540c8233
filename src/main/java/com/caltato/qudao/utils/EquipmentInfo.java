/*
 * Returns a random UUID created on first request and kept in a separate "equipment" preferences
 * file, so clearing the main config does not change it.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltato.qudao.ui.base.MyApp;

import java.util.UUID;

public class EquipmentInfo {

    /**
     * 设备唯一标识：首次生成后保存在单独的配置文件里，退出登录（SpUtils.clear）不会改变它
     */
    public static synchronized String getUUID() {
        // Synchronized so concurrent first calls cannot create two ids; apply() updates the
        // in-memory value at once and writes to disk later.
        SharedPreferences sp = MyApp.getInstance().getSharedPreferences("equipment", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
