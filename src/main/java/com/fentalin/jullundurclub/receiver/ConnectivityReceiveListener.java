/*
 * Callback that receives a boolean telling whether the device is now connected.
 */
package com.fentalin.jullundurclub.receiver;

public interface ConnectivityReceiveListener {
    void onNetworkConnectionChanged(boolean isConnected);
}
