// Stand-in for Expo's Firebase messaging service, which Firebase starts on Android.
package expo.modules.notifications.service;

/** The service that receives Firebase messages. */
public class ExpoFirebaseMessagingService {
}
