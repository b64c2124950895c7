/*
 * Stand-in for the document workspace server connector (the server can't be had). It keeps the
 * workspaces in a local folder named by the setting "lws.root" (in the settings map, else a system
 * property): a document is the file <root>/<account id>/<workspace id>/<document id>, and a
 * hyperlink "lws://<account id>/<workspace id>/<document id>" (any scheme and host prefix is
 * dropped) resolves to it. Every call needs a session id.
 */
package com.prilenex.whitney.integration.connectors;

import com.prilenex.whitney.integration.beans.lws.Search;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

public class LwsConnector {

    public static final String ROOT_SETTING = "lws.root";

    private final File root;
    private String sessionId;

    public LwsConnector(Map settings) {
        Object setting = settings.get(ROOT_SETTING);
        String path = setting != null ? setting.toString() : System.getProperty(ROOT_SETTING);
        root = path == null ? null : new File(path);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isAuthenticated() {
        return sessionId != null && sessionId.length() > 0;
    }

    /**
     * Resolves a hyperlink to its document; the result's document is null when there is none.
     */
    public Search search(String hyperlink) {
        checkSession();
        String path = hyperlink.replaceFirst("^[a-zA-Z]+://", "");
        String[] parts = path.split("/");
        Search.Item document = null;
        Search.Item account = null;
        Search.Item workspace = null;
        if (parts.length >= 3) {
            String docId = parts[parts.length - 1];
            account = new Search.Item(parts[parts.length - 3], parts[parts.length - 3]);
            workspace = new Search.Item(parts[parts.length - 2], parts[parts.length - 2]);
            if (docId.length() > 0 && file(docId, account.getId(), workspace.getId()).isFile()) {
                document = new Search.Item(docId, docId);
            }
        }
        return new Search(hyperlink, new Search.Results(document, account, workspace));
    }

    public void getMMap(OutputStream out, String documentId, String accountId, String workspaceId) throws IOException {
        getSecondaryDocument(out, documentId, accountId, workspaceId);
    }

    public void getSecondaryDocument(OutputStream out, String documentId, String accountId, String workspaceId)
        throws IOException {
        checkSession();
        Files.copy(file(documentId, accountId, workspaceId).toPath(), out);
    }

    /**
     * Stores the file at filePath as document fileName in the workspace.
     *
     * @return the document id (the guid when given), or null when it could not be stored
     */
    public String createDocumentWithGuid(String filePath, String guid, String fileName, String accountId,
        String workspaceId) {
        checkSession();
        try {
            File target = file(fileName, accountId, workspaceId);
            Files.copy(new File(filePath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return guid != null ? guid : fileName;
        } catch (IOException e) {
            return null;
        }
    }

    private File file(String documentId, String accountId, String workspaceId) {
        if (root == null) {
            throw new IllegalStateException("Workspace folder not configured (" + ROOT_SETTING + ")");
        }
        return new File(new File(new File(root, accountId), workspaceId), documentId);
    }

    private void checkSession() {
        if (!isAuthenticated()) {
            throw new IllegalStateException("No workspace session");
        }
    }
}
