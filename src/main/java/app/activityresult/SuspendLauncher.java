package app.activityresult;

import kotlin.coroutines.Continuation;

/**
 * Implemented by ActivityResultRegistry and RegistryDelegate; the last parameter is the caller's
 * continuation.
 */
public interface SuspendLauncher {

    Object launch(h7.j_2 contract, U8.c_2 options, Continuation continuation);
}
