// Stand-in, under its renamed name, for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers:
// a = mainThread().
package nc;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
    public static final e_2 a = new e_2(AndroidSchedulers.mainThread());
}
