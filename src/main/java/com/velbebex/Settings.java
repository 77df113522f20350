/*
 * Static switches, both on at start; playSound plays nothing while soundEnabled is false.
 */
package com.velbebex;

public class Settings {
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
}
