package services;

/** The app's service, found in an AppContext's services. */
public class AppService {
}
