// Stands in for outside code: the reactive streams library's single-value observer (renamed here).
package rxcore;

import rxsession.ServiceSession;

public interface ResultObserver {
    void onSubscribe(ServiceSession session);

    void onResult(Object value);

    void onError(Throwable t);
}
