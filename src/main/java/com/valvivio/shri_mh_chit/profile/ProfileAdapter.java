/*
 * Binds each profile entry's name, email, mobile number and place to a row, taken from the list it
 * was given.
 */
package com.valvivio.shri_mh_chit.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.response.ProfileResponse;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private final List<ProfileResponse> profileResponses;

    ProfileAdapter(List<ProfileResponse> list) {
        profileResponses = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the four text views once per row view, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, email, mobile, location;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.prof_cust_name);
            email = view.findViewById(R.id.prof_email_id);
            mobile = view.findViewById(R.id.prof_mobile_number);
            location = view.findViewById(R.id.prof_location);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The values are passed straight to setText, so a null field shows as empty text.
        viewHolder.name.setText(profileResponses.get(i).getCusname());
        viewHolder.email.setText(profileResponses.get(i).getEmailid());
        viewHolder.mobile.setText(profileResponses.get(i).getMobileno());
        viewHolder.location.setText(profileResponses.get(i).getPlace());
    }

    @Override
    public int getItemCount() {
        return profileResponses != null ? profileResponses.size() : 0;
    }
}
