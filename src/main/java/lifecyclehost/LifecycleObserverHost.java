/*
 * A LifecycleOwner driven by hand: handle sets the state from an event and forwards the event to
 * the registered observers. Its Lifecycle keeps observers in a plain list, so an observer added
 * twice is notified twice.
 */
package lifecyclehost;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;

/** A LifecycleOwner whose lifecycle moves when handle is called with an event. */
public final class LifecycleObserverHost implements LifecycleOwner {
    public final List<LifecycleObserver> observers = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    };

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Moves to the event's state and tells each observer that takes events. */
    public void handle(Lifecycle.Event event) {
        // The state changes before dispatch, so observers that read getCurrentState see the new
        // state; getTargetState throws for ON_ANY.
        state = event.getTargetState();
        // Iterates a copy so an observer, such as LifecycleCallback, can remove itself during
        // dispatch; observers that are not LifecycleEventObservers are kept but never notified.
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            if (observer instanceof LifecycleEventObserver) {
                ((LifecycleEventObserver) observer).onStateChanged(this, event);
            }
        }
    }
}
