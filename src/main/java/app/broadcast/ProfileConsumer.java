package app.broadcast;

import com.samsung.accessory.hearablemgr.module.settings.CustomSaSettingsMenuItem;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import app.pelletia.NamePair;
import app.pelletia.ResultConsumer;

/**
 * Takes the account profile once it is read and shows it. Kind 13: the account row of the
 * settings screen (target the screen, item the row).
 */
public final class ProfileConsumer implements ResultConsumer {

    public final Object target;
    public final int kind;
    public final Object item;

    public ProfileConsumer(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void accept(Object value) {
        if (kind == 13 && value instanceof NamePair) {
            final CustomSaSettingsMenuItem row = (CustomSaSettingsMenuItem) item;
            final String name = ((NamePair) value).primary;
            if (name == null || name.isEmpty()) {
                return;
            }
            row.handler.post(() -> {
                row.showSubText();
                row.subTextView.setText(name);
            });
        }
    }

    // The setting changed: the screen reads it again.
    public void onUpdate() {
        if (kind == 13) {
            ((SettingsActivity) target).updateSubTexts();
        }
    }
}
