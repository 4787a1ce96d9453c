// Stand-in for Firestore's document reference, which no registry serves: get() reads the JSON file
// <folder>/<collection>/<document>.json, the folder named by the system property "firestore.dir".
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentReference {
    private final String collection;
    private final String document;

    DocumentReference(String collection, String document) {
        this.collection = collection;
        this.document = document;
    }

    /**
     * Reads the document now; a missing file gives a snapshot that does not exist, an unset or
     * unreadable folder or a malformed file fails the task. Listeners run on the main looper.
     */
    @SuppressWarnings("unchecked")
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        String dir = System.getProperty("firestore.dir");
        try {
            if (dir == null || !new File(dir).isDirectory() || !new File(dir).canRead()) {
                throw new IOException("Firestore folder is not readable: " + dir);
            }
            File file = new File(new File(dir, collection), document + ".json");
            Map<String, Object> data = null;
            if (file.isFile()) {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                data = (Map<String, Object>) toValue(new JSONObject(json));
            }
            source.setResult(new DocumentSnapshot(data));
        } catch (IOException | JSONException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Converts parsed JSON to the value types a snapshot holds. */
    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
