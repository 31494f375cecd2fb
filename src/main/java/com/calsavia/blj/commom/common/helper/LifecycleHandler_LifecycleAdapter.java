/*
 * Passes lifecycle events from a LifecycleOwner to a LifecycleHandler, calling its no-argument
 * onDestroy only for a specific ON_DESTROY event. Catch-all (onAny) calls and every other event do
 * nothing.
 */
package com.calsavia.blj.commom.common.helper;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LifecycleHandler_LifecycleAdapter implements GeneratedAdapter {
  public final LifecycleHandler receiver;

  public LifecycleHandler_LifecycleAdapter(LifecycleHandler receiver) { this.receiver = receiver; }

  @Override
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    // A null logger means there is no duplicate check, so onDestroy runs directly.
    boolean hasLogger;
    if (logger != null) {
      hasLogger = true;
    } else {
      hasLogger = false;
    } 
    if (!onAny)
      if (event == Lifecycle.Event.ON_DESTROY) {
        // approveCall records the name with bit 1 and refuses a repeat for the same logger, so
        // onDestroy runs at most once per logger.
        if (!hasLogger || logger.approveCall("onDestroy", 1))
          this.receiver.onDestroy();
      } else {
        return;
      }  
  }
}
