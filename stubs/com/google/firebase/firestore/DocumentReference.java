// Stand-in for Firebase Firestore's DocumentReference: set, get and delete one document of the
// in-memory store; a set replaces the whole document with the given map's fields.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + FirebaseFirestore.normalize(collectionPath));
    }

    public Task<Void> set(Object data) {
        WriteBatch batch = new WriteBatch(firestore);
        batch.set(this, data);
        return batch.commit();
    }

    public Task<Void> delete() {
        synchronized (firestore.documents) {
            firestore.documents.remove(path);
        }
        return Tasks.forResult(null);
    }

    /** A missing document answers a snapshot whose fields are all null. */
    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields;
        synchronized (firestore.documents) {
            fields = firestore.documents.get(path);
        }
        return Tasks.forResult(new DocumentSnapshot(fields == null ? null : new HashMap<>(fields)));
    }
}
