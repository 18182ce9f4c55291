// Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage): reads the
// classpath resource storage/<path>. Results are real Tasks, whose listeners run on the main thread.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        StringBuilder normalized = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                normalized.append(normalized.length() == 0 ? "" : "/").append(part);
            }
        }
        this.path = normalized.toString();
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path + "/" + pathString);
    }

    /** The file's bytes; fails when the file is missing or larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        // Reads on the calling thread, so the Task is already complete when returned, unlike
        // Firebase, which downloads in the background and fails with StorageException rather than
        // these IOExceptions.
        TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        URL url = resource();
        if (url == null) {
            source.setException(new FileNotFoundException("Object does not exist at location: " + path));
            return source.getTask();
        }
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                if (out.size() > maxDownloadSizeBytes) {
                    source.setException(new IOException("The maximum allowed buffer size was exceeded: " + path));
                    return source.getTask();
                }
            }
            source.setResult(out.toByteArray());
        } catch (IOException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** A Uri of the file itself (its classpath URL); fails when the file is missing. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        URL url = resource();
        if (url == null) {
            source.setException(new FileNotFoundException("Object does not exist at location: " + path));
        } else {
            // This is the file's classpath URL, not the https download URL Firebase gives.
            source.setResult(Uri.parse(url.toString()));
        }
        return source.getTask();
    }

    private URL resource() {
        return path.isEmpty() ? null : StorageReference.class.getClassLoader().getResource("storage/" + path);
    }
}
