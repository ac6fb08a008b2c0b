/*
 * Customer login screen that reads an identifier and a password, decides whether the identifier is
 * an email or a phone number, and forwards valid input to the host activity through
 * OnCustLoginClickListener. The host is cast to the listener in onAttach. onClick routes clicks to
 * login validation, to the forgot-password callback, or to the password visibility toggle. The two
 * static validators are also used by ForgotPasswordOtp to classify the stored identifier before a
 * resend.
 */
package com.valvivio.shri_mh_chit.logincust;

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

public class LoginProcessFragmentCust extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    private OnCustLoginClickListener mListener;
    private View view;
    /**
     * Eye icons for the password field. Each click swaps which one is visible and changes the
     * field's input type to match.
     */
    ImageView show_pass, hide_pass;
    EditText emailid, password;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mListener = (OnCustLoginClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnLogInClickListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Kept in a field because validateData passes it to CustomToast.
        view = inflater.inflate(R.layout.fragment_login_cust, container, false);
        view.findViewById(R.id.forgot_password_Cust).setOnClickListener(this);
        view.findViewById(R.id.login_frag_Btn_Cust).setOnClickListener(this);
        view.findViewById(R.id.forgot_password_Cust).setOnClickListener(this);
        show_pass = view.findViewById(R.id.show_pass_word_Cust);
        show_pass.setOnClickListener(this);
        hide_pass = view.findViewById(R.id.hide_pass_word_Cust);
        hide_pass.setOnClickListener(this);
        emailid = view.findViewById(R.id.login_emailid_Cust);
        password = view.findViewById(R.id.login_password_Cust);
        // Focuses the identifier field so typing starts there.
        emailid.requestFocus();

        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_frag_Btn_Cust:
                validateData();
                break;
            case R.id.forgot_password_Cust:
                if (mListener != null) {
                    // The host decides how to show the forgot-password step; no input is validated
                    // here.
                    mListener.OnForgotPasswordClick();
                }
                break;
            case R.id.show_pass_word_Cust:
                show_password();
                break;
            case R.id.hide_pass_word_Cust:
                hide_password();
                break;
        }
    }

    /**
     * Offers the show icon again and masks the text. The selection is then set to the text length,
     * e.g. 3 for "abc", so the caret sits after the last character.
     */
    private void hide_password() {
        /** swap the eyeball icons: offer to show the password again*/
        show_pass.setVisibility(View.VISIBLE);
        hide_pass.setVisibility(View.INVISIBLE);

        /** changes the inputtype to hidden password*/
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        /**reset the cursor to the end*/
        password.setSelection(password.getText().length(), password.getText().length());
    }

    private void show_password() {

        show_pass.setVisibility(View.INVISIBLE);
        hide_pass.setVisibility(View.VISIBLE);

        // The visible-password variation shows the characters as plain text; hide_password
        // restores the password variation under the text class.
        password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        /**Reset the cursor to the end.*/
        password.setSelection(password.getText().length(), password.getText().length());
    }

    private void validateData() {

        // Both inputs are trimmed, so entries made only of whitespace count as empty.
        String emailtxt = emailid.getText().toString().trim();
        // The checks run in order. A valid email with a password sends type "E". A valid phone
        // number with a password sends "M". Next comes an empty identifier, then an empty
        // password, and otherwise a generic toast. For example, "abc" with a password matches
        // neither pattern and gets the toast.
        String passwordtxt = password.getText().toString().trim();

        /*Email and Password not Empty*/
        if (!TextUtils.isEmpty(emailtxt) && isValidEmail(emailtxt)&& !TextUtils.isEmpty(passwordtxt)) {
            if (mListener != null) {
                mListener.OnCustLoginButtonClick( emailtxt, passwordtxt,"E");
            }
        } else if (!TextUtils.isEmpty(emailtxt) && isValidPhoneNumber(emailtxt)&& !TextUtils.isEmpty(passwordtxt)) {
            if (mListener != null) {
                mListener.OnCustLoginButtonClick( emailtxt, passwordtxt,"M");
            }
        }
        /*    Email is empty     */
        else if (TextUtils.isEmpty(emailtxt)) {
            // Reached only when neither login branch matched and the identifier is empty.
            emailid.setError("Enter valid email or Mobile no");
            emailid.requestFocus();
        }
        /*    password    */
        else if (TextUtils.isEmpty(passwordtxt)) {
            // Reached with a non-empty identifier and an empty password, whether or not the
            // identifier was valid.
            password.setError("Enter valid password.");
        } else {
            // Covers a non-empty identifier that is neither an email nor a phone number, entered
            // with a non-empty password.
            new CustomToast().Show_Toast(requireActivity(),view,"Enter valid credentials.");
            password.requestFocus();

        }

    }

    /** Validating email */
    public static boolean isValidEmail(CharSequence email) {
        // TextUtils.isEmpty handles null and empty input before Android's Patterns.EMAIL_ADDRESS
        // matcher runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhoneNumber(String phone) {
        // Patterns.PHONE accepts digits mixed with separators such as spaces, dots and dashes, so
        // the identifier is passed on exactly as typed.
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Contract for the host activity. The login callback receives the trimmed identifier, the
     * trimmed password and the type code.
     */
    public interface OnCustLoginClickListener {
        void OnCustLoginButtonClick(String emailtxt, String password,String type);

        void OnForgotPasswordClick();
    }


}
