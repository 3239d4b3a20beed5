/*
 * Lifecycle observer that unregisters itself from its owner once that owner is destroyed.
 */
package lifecyclehost;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Observes an owner's lifecycle and stops observing it when the owner is destroyed. */
public final class LifecycleCallback implements LifecycleEventObserver {
    public final int kind;
    public final LifecycleOwner owner;

    public LifecycleCallback(int kind, LifecycleOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removes itself from owner's lifecycle, not from source's; LifecycleObserverHost
            // dispatches over a copy, so removing during dispatch is allowed there.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
