/*
 * Callback interface that receives one int value; it extends Serializable.
 */
package app.log;

import java.io.Serializable;

public interface IntListener extends Serializable {
    void onValue(int value);
}
