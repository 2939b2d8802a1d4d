package com.fentalin.jullundurclub.receiver;

import android.content.Intent;

public class FcmBroadcastReceiver {

    /**
     * Nothing starts the messaging service wakefully, so there is no wake lock to release: the
     * intent never carries one and the answer is always false.
     */
    public static boolean completeWakefulIntent(Intent intent) {
        return false;
    }
}
