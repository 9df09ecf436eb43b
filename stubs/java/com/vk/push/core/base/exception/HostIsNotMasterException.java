// Stand-in for the push SDK's HostIsNotMasterException.
package com.vk.push.core.base.exception;

public class HostIsNotMasterException extends Exception {
  public HostIsNotMasterException(String message) {
    super(message);
  }
}
