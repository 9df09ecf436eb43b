// Stand-in for the push SDK's CallingAppIds: the uid and pid of a binder caller.
package com.vk.push.core.domain.model;

public class CallingAppIds {
  public final int uid;
  public final int pid;

  public CallingAppIds(int uid, int pid) {
    this.uid = uid;
    this.pid = pid;
  }

  @Override
  public String toString() {
    return "CallingAppIds(uid=" + uid + ", pid=" + pid + ")";
  }
}
