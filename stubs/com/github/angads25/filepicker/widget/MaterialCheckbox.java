package com.github.angads25.filepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Stand-in for the FilePicker library's checkbox, a plain CheckBox. D mirrors the checked state and
 * E holds the listener object, as the library's obfuscated fields that the app reads.
 */
public class MaterialCheckbox extends CheckBox {

    public boolean D;

    public Object E;

    public MaterialCheckbox(Context context) {
        super(context);
    }

    public MaterialCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        D = checked;
    }
}
