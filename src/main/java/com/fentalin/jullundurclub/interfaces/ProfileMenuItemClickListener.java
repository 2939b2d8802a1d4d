/*
 * Two callbacks, each receiving one int, for profile menu item clicks.
 */
package com.fentalin.jullundurclub.interfaces;

public interface ProfileMenuItemClickListener {
    void clicOnProfileMenuItem(int number);
    void clicOnProfileMenuItemTwo(int number);
}
