// Stand-in for a library class holding several small roles picked by kind: kind 18 is a launcher's
// output callback that resumes the launching coroutine (target) with the result. An activity-result
// contract is a subclass that gives the intent for an input and parses the result.
package h7;

import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;

import expo.modules.kotlin.activityresult.AppContextActivityResultCallback;

public class j_2 implements AppContextActivityResultCallback {
  public final int kind;
  public final Object target;

  public j_2(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public Intent createIntent(Context context, Object input) {
    throw new UnsupportedOperationException("not a contract: kind " + kind);
  }

  public Object parseResult(Object input, int resultCode, Intent data) {
    throw new UnsupportedOperationException("not a contract: kind " + kind);
  }

  @Override
  public void onActivityResult(Object output) {
    ((Continuation<Object>) target).resumeWith(output);
  }
}
