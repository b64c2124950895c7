/*
 * Stand-in for the document workspace server's search result (the server can't be had): the
 * document a hyperlink resolves to, with its account and workspace. The document is null when
 * the hyperlink resolves to nothing.
 */
package com.prilenex.whitney.integration.beans.lws;

public class Search {

    /** An id with a name. */
    public static class Item {
        private final String id;
        private final String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Results {
        private final Item document;
        private final Item account;
        private final Item workspace;

        public Results(Item document, Item account, Item workspace) {
            this.document = document;
            this.account = account;
            this.workspace = workspace;
        }

        public Item getDocument() {
            return document;
        }

        public Item getAccount() {
            return account;
        }

        public Item getWorkspace() {
            return workspace;
        }
    }

    private final String hyperlink;
    private final Results results;

    public Search(String hyperlink, Results results) {
        this.hyperlink = hyperlink;
        this.results = results;
    }

    public Results getResults() {
        return results;
    }

    public String toString() {
        return "Search[" + hyperlink + " -> "
            + (results.getDocument() == null ? "nothing" : results.getAccount().getId() + "/"
                + results.getWorkspace().getId() + "/" + results.getDocument().getId()) + "]";
    }
}
