/*
 * Checked exception that adds only message constructors to Exception.
 */
package com.jalleto.lang;

public class CostOutOfBoundsException extends Exception {
    public CostOutOfBoundsException() {}

    public CostOutOfBoundsException(String message) {
        super(message);
    }
}
