// Stand-in for Firebase Cloud Messaging (not served here): subscribeToTopic records the topic and
// returns a Task that has completed successfully; getSubscribedTopics() lets tests read the topics.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final List<String> subscribedTopics = new ArrayList<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        subscribedTopics.add(topic);
        return new Task<>(true);
    }

    /** Stand-in only: every topic subscribed so far in this process, in order (the list itself). */
    public List<String> getSubscribedTopics() {
        return subscribedTopics;
    }
}
