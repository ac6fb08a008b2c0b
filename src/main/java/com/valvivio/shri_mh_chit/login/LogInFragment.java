/*
 * Shows four entry buttons and hands each click to the host activity through
 * OnSignUpClickListener, which onAttach takes from the context. Before calling the listener, the
 * two login buttons record in UserInfo which kind of user is logging in.
 */
package com.valvivio.shri_mh_chit.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.UserInfo;

/**
 * First screen of LoginActivity: customer login, agent login, sign-up and direct payment. The
 * host activity must implement OnSignUpClickListener.
 */
public class LogInFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach, which runs before the view exists, so it is in place by the time a button
     * can be clicked.
     */
    private OnSignUpClickListener mListener;

    public LogInFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Casting on attach makes a host without the interface fail at once, with a message
            // naming that host, rather than at the first click.
            mListener = (OnSignUpClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnSignUpClickListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_home_login, container, false);
        view.findViewById(R.id.login_Btn_Cust).setOnClickListener(this);
        view.findViewById(R.id.login_frag_Btn_Agent).setOnClickListener(this);
        view.findViewById(R.id.register_Btn).setOnClickListener(this);
        view.findViewById(R.id.direct_pay_Btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_Btn_Cust:
                // ForgotPasswordFragment reads this to tell a customer ("C") from an agent ("A").
                UserInfo.setForgot_Pass("C");
                // The flag is set before the listener runs, so the screen it opens can already
                // read it.
                mListener.OnLoginCustBtnClick();
                break;
            case R.id.login_frag_Btn_Agent:
                UserInfo.setForgot_Pass("A");
                mListener.OnLoginAgentBtnClick();
                break;
            case R.id.register_Btn:
                // Sign-up and quick payment leave the forgot-password flag as it was.
                mListener.OnSignUpClick();
                break;
            case R.id.direct_pay_Btn:
                mListener.OnQuickPaymentClick();
                break;
        }
    }

    /**
     * Has one method per button, and the host activity must implement all four.
     */
    public interface OnSignUpClickListener {
        void OnSignUpClick();

        void OnQuickPaymentClick();

        void OnLoginCustBtnClick();

        void OnLoginAgentBtnClick();
    }
}
