// Stand-in for the maker's audio cast profile (SemBluetoothAudioCast), outside code that no registry here serves: the framework here has no audio cast profile, so a request gets no proxy.
package app.audiocast;

public final class AudioCastProxy {

    private AudioCastProxy() {
    }

    public static void requestProxy() {
    }
}
