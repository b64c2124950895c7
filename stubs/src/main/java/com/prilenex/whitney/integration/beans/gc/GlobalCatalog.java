/*
 * Stand-in for the sign-in service's catalog entry (the service can't be had): the signed-in
 * account's e-mail address and display name.
 */
package com.prilenex.whitney.integration.beans.gc;

public class GlobalCatalog {

    private final String emailAddress;
    private final String displayName;

    public GlobalCatalog(String emailAddress, String displayName) {
        this.emailAddress = emailAddress;
        this.displayName = displayName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getDisplayName() {
        return displayName;
    }
}
