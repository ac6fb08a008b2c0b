/*
 * Shows the agent's home page, with a greeting built from the name in UserInfo and two cards that
 * open the enrollment screen or the customer list in the activity's frame_layout container. Each
 * card replaces the container's fragment only when it doesn't already hold a fragment of that
 * type, and adds the change to the back stack so that Back returns here.
 */
package com.valvivio.shri_mh_chit.homeagent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.UserInfo;

public class HomeFragmentAgent extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_homepage_agent, container, false);

        TextView agent = view.findViewById(R.id.welcome_Agent_Name);

        String welcome = "Welcome "+UserInfo.getName();
        agent.setText(welcome);

        view.findViewById(R.id.agent_Card_Cust_Enroll).setOnClickListener(this);
        view.findViewById(R.id.agent_Card_Cust_List).setOnClickListener(this);


        return view;
    }

    /**
     * Returns whatever fragment currently fills frame_layout; both card handlers use it to skip
     * replacing a screen with another copy of itself.
     */
    private Fragment getCurrentFragment() {
        return requireActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.agent_Card_Cust_Enroll:
                custEnroll();
                break;
            case R.id.agent_Card_Cust_List:
                custList();
                break;
            default:
                break;
        }
    }

    private void custEnroll() {

        if (!(getCurrentFragment() instanceof CustEnrollFragment)) {
            // The host must be an AppCompatActivity, otherwise this cast throws
            // ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) getContext();
            Fragment enroll_fragment = new CustEnrollFragment();
            assert activity != null;
            // addToBackStack(null) records the replace, so pressing Back pops the enrollment
            // screen and restores this home fragment.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, enroll_fragment).addToBackStack(null).commit();
        }

    }

    private void custList() {
        // Uses the same check as custEnroll: no new list fragment is made if one is already in the
        // container.
        if (!(getCurrentFragment() instanceof ViewCustListFragment)) {
            AppCompatActivity activity = (AppCompatActivity) getContext();
            Fragment custListFragment = new ViewCustListFragment();
            assert activity != null;
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, custListFragment).addToBackStack(null).commit();

        }
    }


}
