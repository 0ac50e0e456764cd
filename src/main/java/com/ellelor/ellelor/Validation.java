/*
 * Validates EditText fields, returning true or false and setting or clearing the field's error
 * text to match. A caller can therefore run several checks in a row and have every bad field
 * marked.
 */
package com.ellelor.ellelor;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks on form fields. An invalid field gets an error text; a valid one has it cleared.
 */
public class Validation {

    private static final String REQUIRED_MSG = "Campo obbligatorio";
    private static final String EMAIL_MSG = "Indirizzo email non valido";

    public static boolean isEmailAddress(EditText editText, boolean required) {
        // A null Editable counts as empty. The text is not trimmed here, so surrounding spaces
        // make the email pattern fail.
        String text = editText.getText() == null ? "" : editText.getText().toString();

        if (text.length() == 0) {
            if (required) {
                editText.setError(REQUIRED_MSG);
                return false;
            }
            editText.setError(null);
            return true;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            editText.setError(EMAIL_MSG);
            return false;
        }

        editText.setError(null);
        return true;
    }

    public static boolean hasText(EditText editText) {
        // The text is trimmed, so a field of only spaces counts as empty, while " x " passes.
        String text = editText.getText() == null ? "" : editText.getText().toString().trim();

        if (text.length() == 0) {
            editText.setError(REQUIRED_MSG);
            return false;
        }

        editText.setError(null);
        return true;
    }
}
