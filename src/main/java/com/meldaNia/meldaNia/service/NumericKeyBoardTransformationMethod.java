/*
 * Extends the password transformation but returns the text unchanged, so a field using it shows
 * exactly what is typed.
 */
package com.meldaNia.meldaNia.service;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }
}
