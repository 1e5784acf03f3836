/*
 * InputFilter for the vehicle name that accepts letters, digits, underscore and hyphen.
 * Character.isLetterOrDigit also accepts non-Latin letters such as Chinese characters.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入字母、数字、下划线和横线
 */
class VehicleNameInputFilter implements InputFilter {
    final AddVehicleActivity activity;

    VehicleNameInputFilter(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i))
                    .equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                // One bad character rejects the whole inserted chunk; for example, pasting "ab c"
                // is refused because of the space, while returning null keeps "车_1" unchanged.
                return "";
            }
        }
        return null;
    }
}
