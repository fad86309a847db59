// Stand-in for Firebase Firestore's DocumentSnapshot: the fields of one document as read from the
// in-memory store (none when the document does not exist).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }
}
