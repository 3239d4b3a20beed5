// Stand-in for the speech recognition module of Expo apps.
package expo.modules.speechrecognition;

import android.content.Intent;
import android.speech.RecognizerIntent;
import core.AppContext;
import core.RuntimeContext;
import expo.modules.kotlin.jni.JNIDeallocator;
import modules.ModuleInterface;

/** Recognises speech in one language. */
public class ExpoSpeechRecognitionModule implements ModuleInterface {
    public final AppContext appContext;
    public final RuntimeContext runtimeContext = new RuntimeContext(new JNIDeallocator());
    public final String language;

    public ExpoSpeechRecognitionModule(AppContext appContext, String language) {
        this.appContext = appContext;
        this.language = language;
    }

    @Override
    public AppContext getAppContext() {
        return appContext;
    }

    @Override
    public RuntimeContext getRuntimeContext() {
        return runtimeContext;
    }

    /** The intent that starts recognition in the module's language. */
    public static Intent e(ExpoSpeechRecognitionModule module) {
        return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, module.language);
    }
}
