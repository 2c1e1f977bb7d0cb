package profile;

import account.ProfileResultListener;
import app.pelletia.ResultConsumer;

/**
 * Hands the profile data of a session on to the screen's consumer.
 */
public final class ProfileCallbackAdapter implements ProfileResultListener {
    public final ResultConsumer consumer;

    public ProfileCallbackAdapter(ResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object value) {
        consumer.accept(value);
    }
}
