// Stand-in for Firebase Authentication's phone provider (see FirebaseAuth): no code is ever sent,
// so every verification fails.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        // The failure comes at once on the caller's thread, while Firebase reports through these
        // callbacks later.
        options.callbacks.onVerificationFailed(
                new FirebaseAuthInvalidCredentialsException("stand-in", "No verification service here"));
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
