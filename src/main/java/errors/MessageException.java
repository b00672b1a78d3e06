package errors;

import com.google.firebase.FirebaseException;

/**
 * A final exception that passes its message unchanged to BaseException.
 */
public final class MessageException extends FirebaseException {

    public MessageException(String str) {
        super(str);
    }
}
