// Stand-in for the VK push SDK's JSON file data store: a is the file it keeps its model in.
package com.vk.push.core.filedatastore;

public class JsonSerializableFileDataStoreImpl {
  public final String a;

  public JsonSerializableFileDataStoreImpl(String fileName) {
    a = fileName;
  }
}
