/*
 * Shows modal alert dialogs, either from given texts or derived from a GalteviaException.
 * showErrorDialog checks the exception's type in a fixed order and maps it to a localized message.
 * Some types also get an intent and a button label, which open the date settings or this app's
 * Play Store page. buildErrorMessage appends the exception's own message to a base description.
 * Both dialog builders make the dialog non-cancelable, add a dismiss-only button, and catch any
 * exception thrown while showing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaHTTPException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.exception.GalteviaLoginException;
import com.galtevia.api.exception.GalteviaNoConnectionException;
import com.galtevia.api.exception.GalteviaNoJSONResponseException;
import com.galtevia.api.exception.GalteviaServerAuthorizationException;
import com.galtevia.api.exception.GalteviaServerProblemException;
import com.galtevia.api.exception.GalteviaServiceUnavailableException;
import com.galtevia.api.exception.GalteviaTamperedException;
import com.galtevia.api.exception.GalteviaUserNotAuthenticatedException;
import com.galtevia.api.exception.GalteviaUserUnknownException;
import com.galtevia.api.exception.GalteviaWrongAssociatedUserException;

import java.util.Objects;

import timber.log.Timber;

public abstract class ErrorDialogs {

    /**
     * When positiveButton and callback are both non-null, the dialog gets two buttons:
     * negativeButton only dismisses and positiveButton runs callback. If either is null,
     * negativeButton alone is placed in slot -3.
     */
    public static void showAlertDialog(Context context, String title, String message, String negativeButton, String positiveButton, Runnable callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialogWindow = builder.create();
        alertDialogWindow.setTitle(title);
        // Non-cancelable means back presses and outside touches do not close it, so a button is
        // the only way out.
        alertDialogWindow.setCancelable(false);
        alertDialogWindow.setMessage(message);
        if (positiveButton != null && callback != null) {
            alertDialogWindow.setButton(-2, negativeButton, new NoOpClickListener());
            alertDialogWindow.setButton(-1, positiveButton, (dialog, which) -> callback.run());
        } else {
            alertDialogWindow.setButton(-3, negativeButton, new NoOpClickListener());
        }
        // Any exception from show is caught and dropped, so a failed display is never reported to
        // the caller.
        try {
            alertDialogWindow.show();
        } catch (Exception e) {
        }
    }

    /**
     * Exactly one message is chosen per call. intent and actionLabel stay null unless a branch
     * offers an action, and the extra button appears only when both are set. Because this is an
     * instanceof chain, the first matching check wins.
     */
    public static void showErrorDialog(Context context, GalteviaException galteviaException) {
        String message;
        Intent intent;
        String actionLabel = null;
        if (galteviaException instanceof GalteviaServerAuthorizationException) {
            String details = ((GalteviaServerAuthorizationException) galteviaException).getCode();
            // A null code, or one containing #4013, gets the auth text and a button that opens the
            // date settings. Any other code falls back to the server-problem text.
            if (details == null || details.contains("#4013")) {
                message = context.getString(R.string.error_server_auth_android);
                intent = new Intent("android.settings.DATE_SETTINGS");
                intent.setFlags(268435456);
                actionLabel = context.getString(R.string.generic_settings);
            } else {
                String serverProblem = context.getString(R.string.error_server_problem_description);
                // buildErrorMessage returns the description alone for this exception type, so the
                // exception's own text is never appended here.
                message = buildErrorMessage(galteviaException, serverProblem);
                intent = null;
            }
        } else if (galteviaException instanceof GalteviaClientOutdatedException) {
            message = context.getString(R.string.error_client_too_old_problem);
            // Same store intent as the tampered branch below: a VIEW of this package's store
            // details URL, restricted by setPackage to the store app and labelled Play Store.
            String storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(storeUrl)));
            intent.setPackage("com.android.vending");
            actionLabel = "Play Store";
        } else if (galteviaException instanceof GalteviaUserUnknownException) {
            message = context.getString(R.string.error_account_unknown_description);
            intent = null;
        } else if ((galteviaException instanceof GalteviaHTTPException) && ((GalteviaHTTPException) galteviaException).getHttpStatusCode() == 503) {
            message = context.getString(R.string.error_maintenance_description);
            intent = null;
        } else if (galteviaException instanceof GalteviaServerProblemException) {
            String serverProblem = context.getString(R.string.error_server_problem_description);
            message = buildErrorMessage(galteviaException, serverProblem);
            intent = null;
        } else if (galteviaException instanceof GalteviaServiceUnavailableException) {
            String maintenance = context.getString(R.string.error_maintenance_description);
            message = buildErrorMessage(galteviaException, maintenance);
            intent = null;
        } else if (galteviaException instanceof GalteviaNoJSONResponseException) {
            String noJsonResponse = context.getString(R.string.error_no_json_response_android);
            message = buildErrorMessage(galteviaException, noJsonResponse);
            intent = null;
        } else if (galteviaException instanceof GalteviaJSONParsingException) {
            String parsingProblem = context.getString(R.string.error_server_problem_description);
            message = buildErrorMessage(galteviaException, parsingProblem);
            intent = null;
        } else if (galteviaException instanceof GalteviaNoConnectionException) {
            message = context.getString(R.string.error_no_connection);
            intent = null;
        } else if (galteviaException instanceof GalteviaTamperedException) {
            message = context.getString(R.string.error_app_tampered_android);
            String storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(storeUrl)));
            intent.setPackage("com.android.vending");
            actionLabel = "Play Store";
        } else {
            // The remaining branches share intent = null, which is set once after the inner chain.
            if (galteviaException instanceof GalteviaUserNotAuthenticatedException) {
                String notAuthenticated = context.getString(R.string.error_user_not_authenticated_android);
                message = notAuthenticated;
            } else if (galteviaException instanceof GalteviaWrongAssociatedUserException) {
                String wrongUser = context.getString(R.string.error_login_wrong_associated_user_android, ((GalteviaWrongAssociatedUserException) galteviaException).getEmail(), ((GalteviaWrongAssociatedUserException) galteviaException).getProviderId());
                message = wrongUser;
            } else if (galteviaException instanceof GalteviaLoginException) {
                Timber.d("Exception: %s", ((GalteviaLoginException) galteviaException).getErrorType());
                // The switch uses the error type's ordinal, so the cases follow that enum's
                // declaration order. Ordinals 0, 1 and 5 use the login text. Ordinal 3 prefixes
                // the cause's localized message when one exists. Ordinal 4 uses its own sign-in
                // failure text. Ordinal 2 and any other value use the internal-error text.
                switch (((GalteviaLoginException) galteviaException).getErrorType().ordinal()) {
                    case 0:
                    case 1:
                        String loginFailed = context.getString(R.string.error_login);
                        message = loginFailed;
                        break;
                    case 2:
                    default:
                        String internalError = context.getString(R.string.error_login_internal_android);
                        message = internalError;
                        break;
                    case 3:
                        Throwable cause = galteviaException.getCause();
                        String causeMessage = cause != null ? cause.getLocalizedMessage() : null;
                        if (causeMessage != null) {
                            // Example: a cause message "Network error" gives "Network error - "
                            // followed by the sign-in failure string.
                            String combined = causeMessage + " - " + context.getString(R.string.error_login_google_signin_failed_android);
                            message = combined;
                        } else {
                            String googleFailed = context.getString(R.string.error_login_google_signin_failed_android);
                            message = googleFailed;
                        }
                        break;
                    case 4:
                        String appleFailed = context.getString(R.string.login_apple_sign_in_failed_description_android);
                        message = appleFailed;
                        break;
                    case 5:
                        String loginError = context.getString(R.string.error_login);
                        message = loginError;
                        break;
                }
            } else {
                String genericProblem = context.getString(R.string.error_server_problem_description);
                message = buildErrorMessage(galteviaException, genericProblem);
            }
            intent = null;
        }
        // Title, alert icon and a dismiss-only button in slot -3 are always set; the action button
        // is added only when the branch supplied both an intent and a label.
        String title = context.getString(R.string.generic_error);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialogWindow = builder.create();
        alertDialogWindow.setTitle(title);
        alertDialogWindow.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialogWindow.setCancelable(false);
        alertDialogWindow.setMessage(message);
        alertDialogWindow.setButton(-3, context.getString(17039370), new NoOpClickListener());
        if (!(intent == null || actionLabel == null)) {
            // startActivity runs at click time, so anything it throws is outside the try around
            // show.
            alertDialogWindow.setButton(-1, actionLabel, (dialog, which) -> context.startActivity(intent));
        }
        try {
            alertDialogWindow.show();
        } catch (Exception e) {
        }
    }

    /**
     * Joins the two texts with one space; for example, "Server problem" and "timeout" give "Server
     * problem timeout". A null or empty exception message, or any
     * GalteviaServerAuthorizationException, returns the description unchanged.
     */
    public static String buildErrorMessage(GalteviaException galteviaException, String description) {
        if (!(galteviaException instanceof GalteviaServerAuthorizationException)) {
            String exceptionMessage = galteviaException.getMessage();
            if (exceptionMessage != null && exceptionMessage.length() > 0) {
                String message = description + " " + exceptionMessage;
                return message;
            }
        }
        return description;
    }
}
