package f.z;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

/**
 * The saved-state registry that {@link SavedStateRegistryController} restores and saves: the
 * providers by key, the state restored for them and whether it was restored.
 */
public final class SavedStateRegistry {
    /**
     * SafeIterableMap lets providers be added while performSave is iterating.
     */
    public final SafeIterableMap<String, SavedStateProvider> components = new SafeIterableMap<>();
    /**
     * Null until a restore finds a bundle under the registry key.
     */
    public Bundle restoredState;
    public boolean restored;
    /** Saving is allowed: the owner is started. */
    public boolean allowingSavingState;

    /** Gives the state to save under its key. */
    public interface SavedStateProvider {
        Bundle saveState();
    }
}
