/*
 * Checked exception carrying the fixed message "data is null", so callers must catch or declare it
 * where absent data is reported.
 */
package com.drameto.companion.pay;

public class NullDataException extends Exception {

    public NullDataException() {
        super("data is null");
    }
}
