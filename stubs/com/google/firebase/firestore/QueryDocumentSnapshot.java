// Stand-in for Firebase Firestore's QueryDocumentSnapshot: a document found by a query.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(Map<String, Object> fields) {
        super(fields);
    }
}
