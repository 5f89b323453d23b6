/*
 * Ties a SavedStateRegistry to its lifecycle owner. performRestore must run once, while the owner
 * is still INITIALIZED: it loads the registry's bundle from the saved state and toggles whether
 * saving is allowed as the owner starts and stops. performSave later rebuilds that bundle from
 * leftover restored entries plus every provider's output, under the same key.
 */
package f.z;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.Map;

public final class SavedStateRegistryController {
    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry registry;

    public SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // Recreator recreates what was registered for the next recreation, which this registry has not.
        final SavedStateRegistry savedStateRegistry = this.registry;
        // A second call throws, so the observer is never added twice.
        if (savedStateRegistry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            // With no saved state, restoredState keeps its prior value; a bundle lacking the key
            // yields null.
            savedStateRegistry.restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Saving is allowed from start to stop.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistry.allowingSavingState = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistry.allowingSavingState = false;
                }
            }
        });
        savedStateRegistry.restored = true;
    }

    public void performSave(Bundle outBundle) {
        Bundle bundle = new Bundle();
        if (this.registry.restoredState != null) {
            // Copying restored entries first keeps state that no provider supplies this time; a
            // provider with the same key then replaces it.
            bundle.putAll(this.registry.restoredState);
        }
        Iterator<Map.Entry<String, SavedStateRegistry.SavedStateProvider>> iteratorWithAdditions = this.registry.components.iteratorWithAdditions();
        while (iteratorWithAdditions.hasNext()) {
            Map.Entry<String, SavedStateRegistry.SavedStateProvider> next = iteratorWithAdditions.next();
            // Each provider's saveState is called at save time, so it reports current rather than
            // registration-time state.
            bundle.putBundle(next.getKey(), next.getValue().saveState());
        }
        // Read back under this same key by performRestore on the next restore.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
    }
}
