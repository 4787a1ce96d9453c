// Stand-in for the Firestore client, which no registry serves: it reads documents from JSON files (see DocumentReference).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        // No path check, unlike Firestore's collection(), which rejects invalid paths.
        return new CollectionReference(collectionPath);
    }
}
