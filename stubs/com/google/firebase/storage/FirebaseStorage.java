// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): a local bucket whose files
// are the classpath resources under storage/ (the folder stubs/storage/ of this project).
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** "gs://<bucket>/<path>" names the file <path> of the local bucket. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        // Any bucket name is accepted here, while Firebase rejects another bucket's URL.
        if (fullUrl == null || !fullUrl.startsWith("gs://")) {
            throw new IllegalArgumentException("Not a gs:// URL: " + fullUrl);
        }
        int slash = fullUrl.indexOf('/', "gs://".length());
        return new StorageReference(slash < 0 ? "" : fullUrl.substring(slash + 1));
    }
}
