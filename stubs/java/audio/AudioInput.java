// Stand-in for CameraX's AudioSource: its executor; releasing only marks it (no microphone here).
package audio;

import java.util.concurrent.Executor;

public class AudioInput {
    public final Executor executor;
    public boolean released;

    public AudioInput(Executor executor) {
        this.executor = executor;
    }
}
