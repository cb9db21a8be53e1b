/*
 * Turns an ApplicationException type into a user-facing message by reading the matching string
 * resource from the given context. Eight types each have their own resource. Any other type falls
 * to a fixed English sentence that does not come from resources.
 */
package ir.cyverio.kanape.exception;

import android.content.Context;

import ir.cyverio.kanape.R;

public class ExceptionMessageFactory {
    public static String getMessage(Context c, ApplicationException.Type type) {
        String message;
        // Switching on a null type throws NullPointerException before any case is tried.
        switch (type) {
            case EmptyField:
                message = c.getResources().getString(R.string.invalid_input);
                break;
            case InvalidPhoneNumber:
                message = c.getResources().getString(R.string.invalid_phone_number);
                break;
            case EmptyPassword:
                // Context.getString reads the same resources as c.getResources().getString, so the
                // two cases that use it behave like the others.
                message = c.getString(R.string.empty_password);
                break;
            case InputPhoneNumber:
                message = c.getResources().getString(R.string.input_phone_number);
                break;
            case InvalidVerifyCode:
                message = c.getResources().getString(R.string.invalid_verify_code);
                break;
            case InvalidPassword:
                message = c.getResources().getString(R.string.invalid_password);
                break;
            case PasswordNotMatch:
                message = c.getResources().getString(R.string.passwords_not_match);
                break;
            case IsNotLogin:
                message = c.getString(R.string.please_login);
                break;
            default:
                message = "There was an application error";
                break;
        }
        return message;
    }
}
