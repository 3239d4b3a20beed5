// Stand-in for the speech recognition module's audio recorder; no device records here.
package expo.modules.speechrecognition;

/** Records 16-bit mono audio at sampleRate. */
public class ExpoAudioRecorder {
    public final int sampleRate;

    public ExpoAudioRecorder(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The recorder's buffer: one second of its audio. */
    public static byte[] a(ExpoAudioRecorder recorder) {
        return new byte[recorder.sampleRate * 2];
    }
}
