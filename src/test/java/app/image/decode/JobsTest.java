/*
 * Runs DispatchSupplier with one payload per kind and checks each job's result: wrappers that keep
 * their argument, module registration, converter and service lookup, lazily made values, lifecycle
 * cleanup, a stored bundle that expires, and iterators. run builds a new supplier on every call,
 * so a result shared between calls, such as the converter from kind 6, comes from state outside
 * the supplier instance.
 */
package app.image.decode;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.speech.RecognizerIntent;
import android.util.Base64;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.a0_2;
import billing.BillingHolder;
import billingflow.BillingConnection;
import com.android.billingclient.api.BillingClient;
import config.ConfigHolderSource;
import configvalues.ConfigHolder;
import contexts.AppContextHolder;
import converters.ConverterRequest;
import converters.ExportedObject;
import converters.ObjectResolver;
import core.AppContext;
import decoder.DecoderFactory;
import decoder.DecoderWrapper;
import decoding.ExifInfo;
import exceptions.ServiceMissingException;
import expo.modules.kotlin.ExpoBridgeModule;
import expo.modules.kotlin.records.RecordTypeConverter;
import expo.modules.notifications.notifications.categories.a_2;
import expo.modules.notifications.service.ExpoFirebaseMessagingService;
import expo.modules.speechrecognition.ExpoAudioRecorder;
import expo.modules.speechrecognition.ExpoSpeechRecognitionModule;
import handlers.ContextHandler;
import holders.BundleStore;
import images.ModuleHolder;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.Pair;
import lifecyclehost.LifecycleObserverHost;
import messaging.MessagingListener;
import notify.NotificationService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registry.ModuleRegistryHolder;
import services.AppService;
import types.KTypeRef;
import values.UnitValue;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    static Object run(int kind, Object payload) {
        return new DispatchSupplier(kind, payload).invoke();
    }

    @Test
    public void wrappersAndIdentity() {
        DecoderFactory factory = new DecoderFactory();
        // Kinds 1, 2, 9 and 20 wrap their payload, while kinds 3 and 16 give it back unchanged.
        assertSame(factory, ((DecoderWrapper) run(1, factory)).factory);
        BillingClient client = new BillingClient();
        // The connection takes its duration, 500 milliseconds, from the holder's second argument.
        BillingConnection connection = (BillingConnection) run(2, new BillingHolder(client, 500));
        assertEquals(500, connection.durationMillis);
        assertSame(client, run(3, client));
        assertSame(RuntimeEnvironment.getApplication(), ((ContextHandler) run(9, RuntimeEnvironment.getApplication())).context);
        assertSame(client, run(16, client));
        ExpoFirebaseMessagingService service = new ExpoFirebaseMessagingService();
        assertSame(service, ((MessagingListener) run(20, service)).service);
    }

    @Test
    public void attachedModuleIsInTheRegistryAndTheBridge() {
        AppContext appContext = new AppContext();
        ExpoSpeechRecognitionModule module = new ExpoSpeechRecognitionModule(appContext, "de-DE");
        // Kind 21 gives the registry for the app context; attaching the module with kind 4 returns
        // that same registry and adds the module to it.
        ModuleRegistryHolder registry = (ModuleRegistryHolder) run(21, new ModuleHolder(appContext));
        assertSame(registry, run(4, module));
        assertEquals(Arrays.asList(module), registry.modules);
        // Kind 22 lists the registered modules by class name.
        assertEquals(Arrays.asList("ExpoSpeechRecognitionModule"), run(22, new ExpoBridgeModule(appContext)));
        // Kind 15 builds a recognizer intent that carries the module's language as its language
        // extra.
        assertEquals("de-DE", ((Intent) run(15, module)).getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void converterComesFromTheResolverFirstThenTheRegistry() {
        KTypeRef type = new KTypeRef(String.class);
        ObjectResolver resolver = new ObjectResolver();
        ExportedObject own = new ExportedObject(type);
        resolver.converters.put(String.class, own);
        // A converter that the resolver holds for the class is used first.
        assertSame(own, run(6, new ConverterRequest(resolver, type)));
        // With no resolver, a converter is made for the requested type, and a resolver that has
        // none for String gets that same shared converter.
        ExportedObject shared = (ExportedObject) run(6, new ConverterRequest(null, type));
        assertSame(String.class, shared.type.type);
        assertSame(shared, run(6, new ConverterRequest(new ObjectResolver(), type)));
    }

    @Test
    public void servicesAreFoundUnderTheirClassOrNamedAsMissing() {
        AppContext appContext = new AppContext();
        try {
            // Before any service is registered, the lookup fails with ServiceMissingException
            // naming the missing class.
            run(7, new AppContextHolder(appContext));
            fail();
        } catch (ServiceMissingException e) {
            assertTrue(e.getMessage().contains("services.AppService"));
        }
        a_2 categories = new a_2(appContext);
        try {
            run(8, categories);
            fail();
        } catch (ServiceMissingException e) {
            assertTrue(e.getMessage().contains("notify.NotificationService"));
        }
        AppService appService = new AppService();
        NotificationService notificationService = new NotificationService();
        // Services are keyed by their Class, so after these puts the same lookups return the
        // registered instances.
        appContext.serviceHolder.services.put(AppService.class, appService);
        appContext.serviceHolder.services.put(NotificationService.class, notificationService);
        assertSame(appService, run(7, new AppContextHolder(appContext)));
        assertSame(notificationService, run(8, categories));
    }

    @Test
    public void configIsMadeOnceForItsSource() {
        ConfigHolderSource source = new ConfigHolderSource();
        // Kind 10 returns a holder around the very instance the source's lazy config gives.
        assertSame(source.config.getValue(), ((ConfigHolder) run(10, source)).value);
    }

    @Test
    public void lazyValuesComeFromTheirArgument() {
        a0_2 handle = new a0_2();
        handle.values.put("query", "cats");
        // Kind 11 puts the handle's stored values into a Bundle.
        assertEquals("cats", ((Bundle) run(11, handle)).getString("query"));
        assertEquals(Arrays.asList("rotationDegrees", "isFlipped"), run(13, new RecordTypeConverter(ExifInfo.class)));
        // An argument of 16000 gives a buffer of 32000 bytes, twice that number.
        assertEquals(32000, ((byte[]) run(14, new ExpoAudioRecorder(16000))).length);
        // The pair's second value becomes the bitmap height, here 2.
        assertEquals(2, ((Bitmap) run(17, new Pair<>(3, 2))).getHeight());
    }

    @Test
    public void callbackLeavesTheLifecycleOnDestroy() {
        LifecycleObserverHost host = new LifecycleObserverHost();
        // Kind 12 returns the unit value, and the observer it leaves behind is removed when
        // ON_DESTROY is handled.
        assertSame(UnitValue.instance, run(12, host));
        host.handle(Lifecycle.Event.ON_CREATE);
        assertFalse(host.observers.isEmpty());
        host.handle(Lifecycle.Event.ON_DESTROY);
        assertTrue(host.observers.isEmpty());
    }

    /**
     * Saves the bundle as Base64 of its marshalled Parcel bytes, with an expiry in epoch
     * milliseconds; commit writes synchronously, so kind 24 sees the value at once.
     */
    static SharedPreferences store(Bundle bundle, long expire) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("stored", 0);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        preferences.edit().putString("bundle", Base64.encodeToString(parcel.marshall(), 0)).putLong("expire", expire).commit();
        parcel.recycle();
        return preferences;
    }

    @Test
    public void storedBundleIsReadOnceBeforeItExpires() {
        Bundle bundle = new Bundle();
        bundle.putString("user", "ada");
        BundleStore store = new BundleStore(store(bundle, System.currentTimeMillis() + 60000));
        // A read before the expiry gives the bundle and consumes it, so a second read is empty.
        assertEquals("ada", ((Bundle) run(24, store)).getString("user"));
        assertTrue(((Bundle) run(24, store)).isEmpty());
        store(bundle, System.currentTimeMillis() - 1);
        // Once the expiry has passed, the read is empty and the stored expire key is removed.
        assertTrue(((Bundle) run(24, store)).isEmpty());
        assertFalse(((SharedPreferences) store.value).contains("expire"));
    }

    @Test
    public void arraysAndIterablesAreIterated() {
        // Kind 25 iterates an array and kind 26 iterates any Iterable.
        Iterator<?> array = (Iterator<?>) run(25, new Object[]{"a"});
        assertEquals("a", array.next());
        assertFalse(array.hasNext());
        assertEquals("c", ((Iterator<?>) run(26, Arrays.asList("c"))).next());
    }
}
