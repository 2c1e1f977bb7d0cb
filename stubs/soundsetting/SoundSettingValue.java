// Stands in for outside code: the value set for a SoundSettingKey (named soundsetting.SoundSettingValue in the code).
package soundsetting;

public final class SoundSettingValue {
    public final int value;

    public SoundSettingValue(int value) {
        this.value = value;
    }
}
