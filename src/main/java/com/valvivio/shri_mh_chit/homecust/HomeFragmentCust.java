/*
 * Greets the user by the name in UserInfo and makes each of four cards open its own screen. Each
 * click builds a new fragment, and open swaps it into frame_layout on the back stack, so the back
 * key returns here.
 */
package com.valvivio.shri_mh_chit.homecust;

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
import com.valvivio.shri_mh_chit.paymenthist.PaymentHistFragment;
import com.valvivio.shri_mh_chit.utilities.UserInfo;

/**
 * Customer home: greets the user and opens the dues, tickets, add-ticket and payment-history
 * screens from its cards.
 */
public class HomeFragmentCust extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_homepage_cust, container, false);

        TextView user = view.findViewById(R.id.welcome_user_name);
        // The name is read only when the view is built, so a later change in UserInfo shows only
        // after the view is rebuilt.
        String welcome = "Welcome " + UserInfo.getName();
        user.setText(welcome);

        view.findViewById(R.id.card_Due_Pay).setOnClickListener(this);
        view.findViewById(R.id.card_My_Ticket).setOnClickListener(this);
        view.findViewById(R.id.card_Add_Ticket).setOnClickListener(this);
        view.findViewById(R.id.card_Pay_History).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {

        // Clicks from any other view fall to default and are ignored.
        switch (v.getId()) {
            case R.id.card_Due_Pay:
                open(new PendingDuePaymentFragment());
                break;
            case R.id.card_My_Ticket:
                open(new ViewTicketFragment());
                break;
            case R.id.card_Add_Ticket:
                open(new AddNewTicketsFragment());
                break;
            case R.id.card_Pay_History:
                open(new PaymentHistFragment());
                break;
            default:
                break;
        }
    }

    private void open(Fragment fragment) {
        // The host must be an AppCompatActivity whose layout has R.id.frame_layout; otherwise the
        // cast or the replace fails.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        assert activity != null;
        // replace removes this screen's view, and addToBackStack(null) lets the back key pop the
        // new screen and bring this one back.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).addToBackStack(null).commit();
    }
}
