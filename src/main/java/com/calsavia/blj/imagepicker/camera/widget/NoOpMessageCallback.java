/*
 * Handler callback that handles nothing, leaving every message to the handler itself.
 */
package com.calsavia.blj.imagepicker.camera.widget;

import android.os.Handler;
import android.os.Message;

public final class NoOpMessageCallback implements Handler.Callback {
  @Override
  public final boolean handleMessage(Message msg) {
    return false;
  }
}
