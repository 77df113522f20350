/*
 * Declares an empty class with no fields or methods.
 */
package com.velbebex.gameObject;

public class StarFly {
}
