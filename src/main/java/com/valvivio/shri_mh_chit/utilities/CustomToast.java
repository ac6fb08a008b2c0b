/*
 * Shows long, top-anchored toasts with custom layouts, one for errors and one for success; each
 * method inflates its layout, writes the message into its text view and shows it.
 */
package com.valvivio.shri_mh_chit.utilities;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.shri_mh_chit.R;

public class CustomToast {


    /**
     * view is used only to find the toast root container passed to inflate; context supplies the
     * inflater and creates the toast.
     */
    public void Show_Toast(Context context, View view, String error) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the Layout
        View layout = inflater.inflate(R.layout.custom_toast,
                view.findViewById(R.id.toast_root));

        TextView text = layout.findViewById(R.id.toast_error);
        text.setText(error);

        Toast toast = new Toast(context);
        // Stretches across the screen width and sits 100 pixels below the top edge.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Same steps as Show_Toast but with the success layout and ids; the error parameter carries
     * the success message.
     */
    public void Show_success_Toast(Context context, View view, String error) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the Layout
        View layout = inflater.inflate(R.layout.custom_toast_success,
                view.findViewById(R.id.toast_root_success));

        TextView text = layout.findViewById(R.id.toast_success);
        text.setText(error);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
