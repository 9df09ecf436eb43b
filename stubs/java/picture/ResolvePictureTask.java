// Stand-in for expo-camera's ResolveTakenPicture: saves the picture to the cache directory and resolves with its uri (or, in fast mode, reports it to the view).
package picture;

import android.net.Uri;
import android.os.Bundle;
import expo.modules.camera.ExpoCameraView;
import expo.modules.camera.PictureOptions;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modules.ModuleContext;
import modules.Promise;

public final class ResolvePictureTask implements Function2<Object, Object, Object> {
    private final ExpoCameraView view;
    private final byte[] data;
    private final Promise promise;
    private final PictureOptions options;
    private final File cacheDirectory;

    public ResolvePictureTask(ExpoCameraView view, byte[] data, Promise promise, PictureOptions options, ModuleContext context,
            File cacheDirectory, Object continuation) {
        this.view = view;
        this.data = data;
        this.promise = promise;
        this.options = options;
        this.cacheDirectory = cacheDirectory;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Writes the bytes as given and resolves only a uri; expo-camera's task also applies
        // options such as quality, base64 and exif, and adds width and height.
        try {
            File file = new File(new File(cacheDirectory, "Camera"), UUID.randomUUID() + ".jpg");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            Bundle picture = new Bundle();
            picture.putString("uri", Uri.fromFile(file).toString());
            if (options.getFastMode()) {
                view.onPictureSaved(picture);
            } else {
                promise.resolve(picture);
            }
        } catch (Exception e) {
            promise.reject(e);
        }
        return Unit.INSTANCE;
    }
}
