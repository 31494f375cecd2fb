/*
 * Passes lifecycle events to a ClearOnDestroyLifecycleObserver, calling its onDestroy with the
 * owner only for a specific ON_DESTROY event. Catch-all (onAny) calls and every other event return
 * without any call.
 */
package com.calsavia.blj.commom.ext;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LifecycleViewBindingProperty_ClearOnDestroyLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  public final LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver receiver;

  public LifecycleViewBindingProperty_ClearOnDestroyLifecycleObserver_LifecycleAdapter(LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver receiver) { this.receiver = receiver; }

  @Override
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    // Without a logger there is nothing to check repeats against, so the call always goes through.
    boolean hasLogger;
    if (logger != null) {
      hasLogger = true;
    } else {
      hasLogger = false;
    } 
    if (!onAny)
      if (event == Lifecycle.Event.ON_DESTROY) {
        // Bit 2 marks an onDestroy that takes the owner. A logger that has already approved this
        // name and bit refuses, so the observer is not called twice.
        if (!hasLogger || logger.approveCall("onDestroy", 2))
          this.receiver.onDestroy(owner);
      } else {
        return;
      }  
  }
}
