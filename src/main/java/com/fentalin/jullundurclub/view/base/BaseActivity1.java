/*
 * Empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.fentalin.jullundurclub.view.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity1 extends AppCompatActivity {
}
