/*
 * Shows the agent login form and passes the entered credentials to the host activity. onAttach
 * casts the host context to OnAgentLoginClickListener. onCreateView inflates the layout and wires
 * the buttons and both eye icons to the one onClick dispatcher. A login press goes to
 * validateData, which classifies the id as an email ("E") or a phone number ("M") before calling
 * the listener; a forgot-password press goes straight to the listener. The two eye icons take
 * turns being visible, switching the password field between masked and plain input.
 */
package com.valvivio.shri_mh_chit.loginagent;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.CustomToast;

public class LoginProcessFragmentAgent extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * emailid may hold either an email address or a mobile number; validateData decides which one
     * it is.
     */
    EditText emailid, password;
    ImageView hide_pass, show_pass;
    /* Data Members */
    private View view;
    /**
     * Set in onAttach from the host activity; the null checks below cover clicks that arrive while
     * it is still unset.
     */
    private OnAgentLoginClickListener mListener;

    public LoginProcessFragmentAgent() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here with a ClassCastException,
            // before any click can reach the listener.
            mListener = (OnAgentLoginClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnLogInClickListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_login_agent, container, false);
        view.findViewById(R.id.forgot_password_Agent).setOnClickListener(this);
        view.findViewById(R.id.login_frag_Btn_Agent).setOnClickListener(this);
        view.findViewById(R.id.forgot_password_Agent).setOnClickListener(this);
        show_pass = view.findViewById(R.id.show_pass_word_Agent);
        show_pass.setOnClickListener(this);
        hide_pass = view.findViewById(R.id.hide_pass_word_Agent);
        hide_pass.setOnClickListener(this);
        emailid = view.findViewById(R.id.login_Cred_Agent);
        password = view.findViewById(R.id.login_password_Agent);
        emailid.requestFocus();

        return view;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id is matched against the layout ids; an id not listed falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.login_frag_Btn_Agent:
                validateData();
                break;
            case R.id.forgot_password_Agent:
                if (mListener != null) {
                    mListener.OnForgotPasswordClick();
                }

                break;
            case R.id.show_pass_word_Agent:
                show_password();
                break;
            case R.id.hide_pass_word_Agent:
                hide_password();
                break;
            default:
                break;
        }
    }

    /**
     * Masks the field again by restoring the text class with the password variation, and swaps the
     * icons so that "show" is offered next.
     */
    private void hide_password() {
        show_pass.setVisibility(View.VISIBLE);
        hide_pass.setVisibility(View.INVISIBLE);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Puts the cursor back at the end of the text after the input type change, so further
        // typing appends.
        password.setSelection(password.getText().length(), password.getText().length());
    }

    private void show_password() {
        show_pass.setVisibility(View.INVISIBLE);
        hide_pass.setVisibility(View.VISIBLE);
        password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        password.setSelection(password.getText().length(), password.getText().length());
    }

    private void validateData() {
        // Both values are trimmed, so input made only of spaces counts as empty in every check
        // below.
        String email = emailid.getText().toString().trim();
        String passwd = password.getText().toString().trim();

        if (!TextUtils.isEmpty(email) && isValidEmail(email) && !TextUtils.isEmpty(passwd)) {
            if (mListener != null) {
                mListener.OnAgentLoginButtonClick(email, passwd, "E");
            }
        } else if (!TextUtils.isEmpty(email) && isValidPhoneNumber(email) && !TextUtils.isEmpty(passwd)) {
            if (mListener != null) {
                mListener.OnAgentLoginButtonClick(email, passwd, "M");
            }
        } else if (TextUtils.isEmpty(email)) {
            emailid.setError("Enter valid email or Mobile no");
            emailid.requestFocus();
        } else if (TextUtils.isEmpty(passwd)) {
            password.setError("Enter valid password.");
        } else {
            new CustomToast().Show_Toast(requireActivity(), view, "Enter valid credentials.");
            password.requestFocus();
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before Patterns.EMAIL_ADDRESS is consulted.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidPhoneNumber(String target) {
        // Patterns.PHONE accepts digit runs with separators and sets no length here, so a short
        // entry such as "12345" also passes.
        return !TextUtils.isEmpty(target) && Patterns.PHONE.matcher(target).matches();
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The host receives the trimmed id, the trimmed password and the flag "E" or "M" chosen in
     * validateData.
     */
    public interface OnAgentLoginClickListener {
        void OnAgentLoginButtonClick(String loginCred, String password, String Flag);

        void OnForgotPasswordClick();
    }

}
