/*
 * Static state shared across classes; PuzzleParts sets and clears the drag flag.
 */
package com.velbebex;

public class _G {
    // true while a part is being dragged
    public static boolean SetectPart = false;
    // half the size of the 1280x800 world
    public static float screenWidth2 = 640;
    public static float screenHight2 = 400;
}
