package com.meldaNia;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

// Shows the text as typed instead of masking it
class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
    /**
     * Returning source unchanged means no character is ever replaced by a dot.
     */
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }
}
