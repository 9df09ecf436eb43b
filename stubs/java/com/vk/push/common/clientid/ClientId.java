// Stand-in for the push SDK's ClientId.
package com.vk.push.common.clientid;

public class ClientId {
  public final String value;

  public ClientId(String value) {
    this.value = value;
  }
}
