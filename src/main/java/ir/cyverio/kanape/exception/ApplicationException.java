package ir.cyverio.kanape.exception;

import android.content.Context;

/**
 * A failed input rule: the type names the rule, the message is its text for the user.
 */
public class ApplicationException extends Exception {

    public enum Type {
        EmptyField,
        InvalidPhoneNumber,
        EmptyPassword,
        InputPhoneNumber,
        InvalidVerifyCode,
        InvalidPassword,
        PasswordNotMatch,
        IsNotLogin
    }

    private final Type type;

    /**
     * Without a context (a detached fragment) the message is the type's name.
     */
    public ApplicationException(Context context, Type type) {
        super(context != null ? ExceptionMessageFactory.getMessage(context, type) : type.name());
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
