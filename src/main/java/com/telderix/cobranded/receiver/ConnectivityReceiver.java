/*
 * Broadcast receiver that checks connectivity on each broadcast it gets and tells its listener
 * only when the device is connected.
 */
package com.telderix.cobranded.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telderix.cobranded.utils.DateUtils;

public class ConnectivityReceiver extends BroadcastReceiver {
  private ConnectivityListener listener;

  public void setListener(ConnectivityListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    boolean isConnectedToInternet = DateUtils.isConnected(context);
    // Loss of connection is never reported; the listener is called only with true, and it must be
    // set before a connected broadcast arrives.
    if(isConnectedToInternet) {
      listener.onConnectivityChanged(true);
    }
  }

  public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
  }
}
