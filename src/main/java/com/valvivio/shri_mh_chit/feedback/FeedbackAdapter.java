/*
 * Spinner adapter that draws every item as one complaint_layout row showing its reason text. It
 * uses the same row for the closed spinner and for its drop-down list. Although typed as
 * ArrayAdapter<String>, its list holds ContactResponse items, and each row casts its item back.
 */
package com.valvivio.shri_mh_chit.feedback;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.ContactResponse;

import java.util.ArrayList;

public class FeedbackAdapter extends ArrayAdapter<String> {

    /**
     * Raw list kept alongside the superclass copy; every element must be a ContactResponse or
     * getCustomView fails on the cast.
     */
    private ArrayList data;
    private LayoutInflater inflater;
    public Resources res;

    public FeedbackAdapter(FragmentActivity activity, int textViewResourceId,
                        ArrayList objects,Resources res) {
        super(activity, textViewResourceId, objects);
        /********** Take passed values **********/
        data = objects;
        this.res = res;
        inflater = ( LayoutInflater )activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    // Builds the row view for one position, used for both the spinner and its drop-down list
    private View getCustomView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on each call; convertView is not reused.
        View row = inflater.inflate(R.layout.complaint_layout, parent, false);
        // Throws ClassCastException if the item at this position is not a ContactResponse.
        ContactResponse complaint = (ContactResponse) data.get(position);
        TextView label        = row.findViewById(R.id.complaint);

        label.setText(complaint.getReason());

        return row;
    }
}
