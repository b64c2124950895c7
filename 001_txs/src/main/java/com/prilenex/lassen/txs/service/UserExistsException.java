package com.prilenex.lassen.txs.service;

/**
 * Exception thrown when a user object cannot be saved because 
 * an account for that user exists.
 * 
 * 
 */
public class UserExistsException extends Exception { 
    private static final long serialVersionUID = 4050482305178810162L;

    /**
     * Constructor for UserExistsException.
     * @param message exception message
     */
    public UserExistsException(final String message) {
        super(message);
    }
}
