// Stand-in for a class of Expo's notifications module that reaches its AppContext.
package expo.modules.notifications.notifications.categories;

import contexts.AppContextHolder;
import core.AppContext;

/** Notification categories of one AppContext. */
public class a_2 extends AppContextHolder {
    public a_2(AppContext appContext) {
        super(appContext);
    }
}
