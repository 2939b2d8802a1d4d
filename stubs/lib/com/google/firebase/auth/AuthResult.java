// Stand-in for Firebase Authentication's sign-in result (see FirebaseAuth): never produced.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
