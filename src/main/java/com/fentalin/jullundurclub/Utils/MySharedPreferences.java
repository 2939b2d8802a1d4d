/*
 * Declares an empty class that holds no fields or methods.
 */
package com.fentalin.jullundurclub.Utils;

public class MySharedPreferences {
}
