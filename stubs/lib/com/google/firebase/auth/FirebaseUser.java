// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth): never produced.
package com.google.firebase.auth;

public interface FirebaseUser {
    String getPhoneNumber();
}
