// Stand-in for Firestore's document snapshot, which no registry serves.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    /** The document's fields, or null when the document does not exist. */
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** Returns the top-level field's value (a Map, List, String, Long, Double or Boolean), or null. */
    public Object get(String field) {
        // Dotted names match literally here; Firestore reads them as nested paths.
        return data == null ? null : data.get(field);
    }
}
