// Stand-in for firebase-messaging's com.google.firebase.messaging.FirebaseMessaging: the real one
// refuses to start without the maker's Firebase project configuration. The registration token is a
// device-local value: a random UUID made on first request and kept for the process until deleted.
// Results come back through real play-services-tasks Tasks.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        synchronized (this) {
            if (token == null) {
                token = UUID.randomUUID().toString();
            }
            // The task is complete on return and never fails; Firebase's completes later and can
            // fail, for example when offline.
            source.setResult(token);
        }
        return source.getTask();
    }

    public Task<Void> deleteToken() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        synchronized (this) {
            token = null;
        }
        source.setResult(null);
        return source.getTask();
    }
}
