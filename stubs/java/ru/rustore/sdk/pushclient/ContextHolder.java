// Stand-in for the RuStore push client's holder of the application context.
package ru.rustore.sdk.pushclient;

public class ContextHolder {
  public final Object context;

  public ContextHolder(Object context) {
    this.context = context;
  }
}
