package f.z;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owner of a saved-state registry; it must also expose a lifecycle.
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {
    /**
     * Returns the registry that holds this owner's saved state.
     */
    SavedStateRegistry getSavedStateRegistry();
}
