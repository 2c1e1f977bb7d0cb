/*
 * Contract for one on/off setting: register callback, read flag, apply change.
 */
package controller;

import app.broadcast.ProfileConsumer;

public interface SettingController {
    void setOnUIUpdate2(ProfileConsumer callback);
    Boolean getData2();
    void doAction2(Boolean checked, int index);
}
