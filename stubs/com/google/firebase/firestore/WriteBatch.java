// Stand-in for Firebase Firestore's WriteBatch: collects document writes and applies them to the
// in-memory store together on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final Map<String, Map<String, Object>> writes = new LinkedHashMap<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @SuppressWarnings("unchecked")
    public WriteBatch set(DocumentReference documentRef, Object data) {
        // Casts to Map, so plain objects throw here; Firestore converts them.
        writes.put(documentRef.path, new HashMap<>((Map<String, Object>) data));
        return this;
    }

    public Task<Void> commit() {
        synchronized (firestore.documents) {
            firestore.documents.putAll(writes);
        }
        return Tasks.forResult(null);
    }
}
