// Stand-in for the lambda that names a data store's file: a file in the app's datastore directory.
package Cf;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

public class h_2 implements Function0<File> {
  private final Context context;
  private final String fileName;

  public h_2(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }

  @Override
  public File invoke() {
    return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
  }
}
