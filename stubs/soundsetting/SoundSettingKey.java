// Stands in for outside code: a setting key whose id is one bit flag (named soundsetting.SoundSettingKey in the code); ALL holds every flag.
package soundsetting;

import java.util.ArrayList;
import java.util.List;

public final class SoundSettingKey {
    public static final int ALL = 0xF;

    public final int id;

    public SoundSettingKey(int id) {
        this.id = id;
    }

    public static List<Integer> flagsOf(int mask) {
        List<Integer> flags = new ArrayList<>();
        for (int bit = 1; bit != 0 && bit <= mask; bit <<= 1) {
            if ((mask & bit) != 0) {
                flags.add(bit);
            }
        }
        return flags;
    }
}
