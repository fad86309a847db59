// Stand-in for Firebase Firestore's FirebaseFirestore: an in-memory document store for the process.
// Documents are kept by their slash-separated path; every answer comes through a play-services-tasks
// Task, whose listeners run on the main thread.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, normalize(collectionPath));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, normalize(documentPath));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Empty segments are dropped, so "/a/b" and "a//b" both name "a/b". */
    static String normalize(String path) {
        StringBuilder normalized = new StringBuilder();
        // Firestore throws on an empty path or "//" and checks segment counts; this stub does
        // neither.
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                normalized.append(normalized.length() == 0 ? "" : "/").append(segment);
            }
        }
        return normalized.toString();
    }
}
