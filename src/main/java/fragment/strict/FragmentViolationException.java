/*
 * Unchecked exception for a fragment strict-mode violation, carrying the offending fragment
 * alongside the message.
 */
package fragment.strict;

import androidx.fragment.app.Fragment;

public final class FragmentViolationException extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolationException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
