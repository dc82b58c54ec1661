/*
 * Checked exception that adds only message constructors to Exception.
 */
package com.jalleto.lang;

public class NoSuchElementException extends Exception {
    public NoSuchElementException() {}

    public NoSuchElementException(String message) {
        super(message);
    }
}
