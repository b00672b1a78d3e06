package errors;

import com.google.firebase.FirebaseException;

/**
 * A final exception that passes its message unchanged to FirebaseException.
 */
public final class MessageException extends FirebaseException {

    public MessageException(String message) {
        super(message);
    }
}
