package functions;

/** A task that gives a value each time it is invoked. */
public interface Supplier {
    Object invoke();
}
