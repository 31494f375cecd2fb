package com.calsavia.blj.commom.common.helper;

import androidx.appcompat.app.q_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;

public class LifecycleHandler_LifecycleAdapter implements p_2 {
  public final LifecycleHandler receiver;

  public LifecycleHandler_LifecycleAdapter(LifecycleHandler receiver) { this.receiver = receiver; }

  @Override
  public final void a(z_2 owner, r_2.b_2 event, boolean onAny, q_2 logger) {
    boolean hasLogger;
    if (logger != null) {
      hasLogger = true;
    } else {
      hasLogger = false;
    } 
    if (!onAny)
      if (event == r_2.b_2.ON_DESTROY) {
        if (!hasLogger || logger.a(1))
          this.receiver.onDestroy();
      } else {
        return;
      }  
  }
}
