// Stand-in for the push SDK's Task: the result of a push call, handed to its success and failure
// listeners once it is known (at once to listeners added later).
package ru.rustore.sdk.core.tasks;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class Task {
  private boolean complete;
  private Object result;
  private Throwable failure;
  private final List<Function1> successListeners = new ArrayList<>();
  private final List<Function1> failureListeners = new ArrayList<>();

  /** Adds a success listener, a failure listener, or both (either may be null). */
  public Task addListeners(Function1 onSuccess, Function1 onFailure) {
    synchronized (this) {
      if (!complete) {
        if (onSuccess != null) {
          successListeners.add(onSuccess);
        }
        if (onFailure != null) {
          failureListeners.add(onFailure);
        }
        return this;
      }
    }
    notify(failure == null ? onSuccess : onFailure);
    return this;
  }

  void finish(Object result, Throwable failure) {
    List<Function1> listeners;
    synchronized (this) {
      if (complete) {
        return;
      }
      complete = true;
      this.result = result;
      this.failure = failure;
      listeners = new ArrayList<>(failure == null ? successListeners : failureListeners);
      successListeners.clear();
      failureListeners.clear();
    }
    for (Function1 listener : listeners) {
      notify(listener);
    }
  }

  private void notify(Function1 listener) {
    if (listener != null) {
      listener.invoke(failure == null ? result : failure);
    }
  }
}
