package com.fentalin.jullundurclub.interfaces;

public interface ConnectivityReceiverListener1 {
    void onNetworkConnectionChanged(boolean isConnected);
}
