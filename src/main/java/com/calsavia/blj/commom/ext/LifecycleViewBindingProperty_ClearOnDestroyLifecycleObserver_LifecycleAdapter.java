package com.calsavia.blj.commom.ext;

import androidx.appcompat.app.q_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;

public class LifecycleViewBindingProperty_ClearOnDestroyLifecycleObserver_LifecycleAdapter implements p_2 {
  public final LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver receiver;

  public LifecycleViewBindingProperty_ClearOnDestroyLifecycleObserver_LifecycleAdapter(LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver receiver) { this.receiver = receiver; }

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
        if (!hasLogger || logger.a(2))
          this.receiver.onDestroy(owner);
      } else {
        return;
      }  
  }
}
