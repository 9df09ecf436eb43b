// Stand-in for the lambda that names a data store's file: a file in the app's datastore directory.
package datastore;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

public class DataStoreFileProducer implements Function0<File> {
  private final Context context;
  private final String fileName;

  public DataStoreFileProducer(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }

  @Override
  public File invoke() {
    return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
  }
}
