// Stand-in for Firebase Firestore's Query: reads every document directly under a collection path
// from the in-memory store, in document-id order.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * get here returns an already-completed Task built from the in-memory map, unlike Firestore, whose
 * Query.get completes asynchronously.
 */
public class Query {

    final FirebaseFirestore firestore;
    final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore.documents) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                    found.add(new QueryDocumentSnapshot(new HashMap<>(entry.getValue())));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
