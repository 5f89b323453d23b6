package f.z;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class b {
    public final c a;
    public final a b_3;

    public b(c owner) {
        this.a = owner;
        this.b_3 = new a();
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED, before any observer sees a later
     * state; a second restore throws.
     */
    public void a(Bundle savedState) {
        Lifecycle lifecycle = this.a.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // Recreator recreates what was registered for the next recreation, which this registry has not.
        final a savedStateRegistry = this.b_3;
        if (savedStateRegistry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // On a null bundle the registry keeps no restored state, and the registry is still marked
        // restored.
        if (savedState != null) {
            savedStateRegistry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Saving is allowed from start to stop.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistry.d = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistry.d = false;
                }
            }
        });
        savedStateRegistry.c = true;
    }

    /**
     * Rebuilds the saved bundle: previously restored entries first, then each registered provider,
     * so a provider overwrites a stale entry with the same key.
     */
    public void b(Bundle outBundle) {
        Objects.requireNonNull(this.b_3);
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.b_3.b;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        Iterator<Map.Entry<String, a.b>> iteratorWithAdditions = this.b_3.a_4.iteratorWithAdditions();
        while (iteratorWithAdditions.hasNext()) {
            Map.Entry next = (Map.Entry) iteratorWithAdditions.next();
            bundle.putBundle((String) next.getKey(), ((a.b) next.getValue()).a());
        }
        // Read back under this same key by a(Bundle) on the next restore.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
    }
}
