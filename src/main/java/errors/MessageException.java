package errors;

import l4.BaseException;

/**
 * A final exception that passes its message unchanged to BaseException.
 */
public final class MessageException extends BaseException {

    public MessageException(String str) {
        super(str);
    }
}
