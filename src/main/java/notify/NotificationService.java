package notify;

/** The notification service, found in an AppContext's services. */
public class NotificationService {
}
