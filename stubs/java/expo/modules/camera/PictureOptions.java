// Stand-in for expo-camera's picture options.
package expo.modules.camera;

public class PictureOptions {
    public final boolean fastMode;
    public final boolean pictureRef;

    public PictureOptions(boolean fastMode, boolean pictureRef) {
        this.fastMode = fastMode;
        this.pictureRef = pictureRef;
    }

    public boolean getFastMode() {
        return fastMode;
    }

    public boolean getPictureRef() {
        return pictureRef;
    }
}
