/*
 * Stand-in for the sign-in service connector (the service can't be had). It holds no accounts of
 * its own: the system property "gc.accounts" names a properties file in which the operator lists
 * each account as "<e-mail>=<password>", with an optional "<e-mail>.displayName=<name>".
 * Sign-in succeeds only for a listed account with its password; without the setting every
 * sign-in is refused.
 */
package com.prilenex.whitney.integration.connectors;

import com.prilenex.whitney.integration.beans.gc.GlobalCatalog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

public class GcConnector {

    public static final String ACCOUNTS_SETTING = "gc.accounts";

    private String errorMessage;
    private GlobalCatalog globalCatalog;

    /**
     * @return a new session id, or null when the sign-in is refused (see getErrorMessage)
     */
    public String login(String userName, String password) {
        String accounts = System.getProperty(ACCOUNTS_SETTING);
        if (accounts == null) {
            errorMessage = "Sign-in service not configured (" + ACCOUNTS_SETTING + ")";
            return null;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(accounts)) {
            props.load(in);
        } catch (IOException e) {
            errorMessage = "Sign-in service unavailable: " + e.getMessage();
            return null;
        }
        String stored = props.getProperty(userName);
        if (stored == null || !stored.equals(password)) {
            errorMessage = "Invalid user name or password";
            return null;
        }
        globalCatalog = new GlobalCatalog(userName, props.getProperty(userName + ".displayName", userName));
        return UUID.randomUUID().toString();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public GlobalCatalog getGlobalCatalog() {
        return globalCatalog;
    }
}
