// Stand-in for Firebase Remote Config (not served here): the code only declares a field of this type.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
}
