/*
 * Provides an email-matching pattern and a helper that builds and shows a dialog whose buttons all
 * report to one listener, optionally tagging the positive button.
 */
package com.valvivio.shri_mh_chit.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Utils {
    public static final String regEx = "\\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}\\b";
    public static void callAlertDialog(Context context, String Title, String Message, boolean isCancelable,
                                       String positiveButtonText, String neutralButtonText, String negativeButtonText,
                                       DialogInterface.OnClickListener myCallBack, String tag) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        if (Title != null) {
            alertDialogBuilder.setTitle(Title);
        }

        alertDialogBuilder.setMessage(Message);
        alertDialogBuilder.setCancelable(isCancelable);
        // A listener is required: without one the method throws before any dialog is shown.
        if (myCallBack != null) {

            // One listener serves every button; its which argument tells positive, neutral and
            // negative apart.
            alertDialogBuilder.setPositiveButton(positiveButtonText, myCallBack);

            if (neutralButtonText != null) {
                alertDialogBuilder.setNeutralButton(neutralButtonText,myCallBack);
            }
            if ( negativeButtonText!= null) {
                alertDialogBuilder.setNegativeButton(negativeButtonText,myCallBack);
            }
        } else {
            throw new IllegalArgumentException(context.toString() +
                    " must have (or) implement DialogOnClickListener");
        }

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.show();

        // getButton returns the button only once the dialog is showing, so the tag is set after
        // show().
        if( tag != null ) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTag(tag);
        }
    }
}
