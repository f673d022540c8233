/*
 * Exposes four setter variants, each taking an integer whiting_level and a float beauty_level.
 */
package com.caltato.qudao.manage;

public class RCRTCFUBeautifierManager {
    public void setBeautifier1(int whiting_level, float beauty_level) {
    }

    public void setBeautifier2(int whiting_level, float beauty_level) {
    }

    public void setBeautifier3(int whiting_level, float beauty_level) {
    }

    public void setBeautifier4(int whiting_level, float beauty_level) {
    }
}
