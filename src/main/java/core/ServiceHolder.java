package core;

import java.util.HashMap;
import java.util.Map;

/** The app's services, each under its class. */
public final class ServiceHolder {
    public final Map<Class<?>, Object> services = new HashMap<>();
}
