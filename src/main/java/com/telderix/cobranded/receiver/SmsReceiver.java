/*
 * Broadcast receiver that decodes incoming SMS messages from the intent's pdus extra. It passes
 * each message body containing the phrase verification code to its listener. The whole body is
 * passed, not an extracted code.
 */
package com.telderix.cobranded.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class SmsReceiver extends BroadcastReceiver {

  private OtpListener listener;

  public void setListener(OtpListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    final SmsMessage[] messages;
    final Bundle bundle = intent.getExtras(); //---get the SMS message passed in---
    if (bundle != null) {
      try {
        final Object[] pdusObj = (Object[]) bundle.get("pdus");
        messages = new SmsMessage[pdusObj.length];
        for (int i = 0; i < pdusObj.length; i++) {
          // Each PDU is decoded and checked on its own, so a long message split into parts is
          // matched part by part.
          messages[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
          final String senderNum = messages[i].getDisplayOriginatingAddress();
          final String message = messages[i].getMessageBody();
          if (message != null && message.contains("verification code")) {
            Log.i("SmsReceiver", "senderNum: " + senderNum);
            listener.onOtpReceived(message);
          }
        }
      } catch (Exception e) {
        Log.e("SmsReceiver", "Exception smsReceiver" + e);
      }
    }
  }

  public interface OtpListener {
    void onOtpReceived(String otp);
  }
}
