package f.z;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

/**
 * The saved-state registry that {@link b} restores and saves: the providers by key, the state
 * restored for them and whether it was restored.
 */
public final class a {
    public final SafeIterableMap<String, b> a_4 = new SafeIterableMap<>();
    public Bundle b;
    public boolean c;
    /** Saving is allowed: the owner is started. */
    public boolean d;

    /** Gives the state to save under its key. */
    public interface b {
        Bundle a();
    }
}
