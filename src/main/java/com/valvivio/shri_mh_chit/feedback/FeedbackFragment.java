/*
 * Lets the signed-in customer send feedback. A server call fills the spinner with a "Please select
 * Feedback" placeholder at position 0, followed by the server's reasons. Picking a later position
 * stores that reason's sno. On submit the reason, the remark and an optional chit ID are checked.
 * They are then posted along with the email, mobile and name read from UserInfo when the view was
 * made. Result code 0 shows the server's message and swaps the home fragment into frame_layout on
 * the back stack; code 1 shows the message only.
 */
package com.valvivio.shri_mh_chit.feedback;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.homecust.HomeFragmentCust;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.ContactResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private FeedbackAdapter adapter;
    private Spinner etFeedback;
    /**
     * Stays null until a reason past the placeholder is picked; picking the placeholder afterwards
     * does not clear it.
     */
    private String complaint_code = null;
    private EditText etRemark, chit_id;
    private String email, mobileno, name;
    /**
     * Kept so CustomToast can anchor its messages to this fragment's layout.
     */
    private View view;

    /**
     * Backs both the adapter and onItemSelected, so a spinner position indexes the same item in
     * each.
     */
    private final ArrayList<ContactResponse> CustomListViewValuesArr = new ArrayList<ContactResponse>();

    public FeedbackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.complaint_fragment, container, false);


        etFeedback = view.findViewById(R.id.feedback_spinner);
        etFeedback.setOnItemSelectedListener(this);

        etRemark = view.findViewById(R.id.remark);

        chit_id = view.findViewById(R.id.complaint_chit_id);

        view.findViewById(R.id.feedback_submt_button).setOnClickListener(this);

        // Read once per view creation; later changes in UserInfo are not seen until the view is
        // made again.
        email = UserInfo.getEmailid();
        mobileno = UserInfo.getMobileno();
        name = UserInfo.getName();

        getComplint();

        return view;
    }

    private void getComplint() {
        final Handler handler = new Handler();
        handler.post(this::callComplaint);
    }

    private void callComplaint() {

        ApiInterface apiService = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<ContactResponse> call = apiService.getcomplaintdetails();
        call.enqueue(new MyCallBackImpl<ContactResponse>() {
            @Override
            public void onResponseOK(Call<ContactResponse> call, Response<ContactResponse> response) {
                try {
                    // A fragment that has left its activity has no resources or views to fill.
                    if (response.body() != null && isAdded()) {
                        Resources res = getResources();
                        // Sits at index 0 with sno "0", so it shifts every server reason to
                        // position index plus one.
                        ContactResponse placeholder = new ContactResponse();
                        placeholder.setSno("0");
                        placeholder.setReason("Please select Feedback");
                        // A view made again loads the reasons again, so the earlier ones are
                        // dropped.
                        CustomListViewValuesArr.clear();
                        CustomListViewValuesArr.add(placeholder);

                        CustomListViewValuesArr.addAll(response.body().getcomplaint());

                        adapter = new FeedbackAdapter(getActivity(), R.layout.complaint_layout, CustomListViewValuesArr, res);
                        etFeedback.setAdapter(adapter);
                    }

                } catch (NullPointerException ex) {
                    // Thrown when the body carries no reason list.
                    Toast.makeText(getActivity(), "Data is Empty, Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFailure(String errMessage) {

                // Only a toast is shown; the spinner keeps whatever adapter it had, possibly none.
                Toast.makeText(getContext(), errMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder, so choosing it keeps the earlier code.
        if (position > 0) {
            ContactResponse complaint = CustomListViewValuesArr.get(position);
            complaint_code = complaint.getSno();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_submt_button) {
            validateData();
        }
    }

    private void validateData() {
        // A null or empty code becomes "", which the next check rejects.
        String complaint_id = TextUtils.isEmpty(complaint_code) ? "" : complaint_code.trim();
        String remark = etRemark.getText().toString().trim();
        // Sent as "0" when the chit ID box is left empty.
        String chit_no = "0";
        // Submission is blocked while no reason has been chosen, that is while complaint_id is
        // empty.
        if (TextUtils.isEmpty(complaint_id) && (!complaint_id.equals("0"))) {
            new CustomToast().Show_Toast(requireActivity(), view, "Please Select Feedback..");
        } else if (TextUtils.isEmpty(remark)) {
            etRemark.setError("Enter Remark.");
        }
        else {
            // The chit ID is optional. When typed, it needs at least 13 characters and must start
            // with '5'. For example "5123456789012" passes, "51234" fails on length and
            // "4123456789012" fails on the first digit.
            if (chit_id.length() > 0) {
                if (chit_id.length() < 13) {
                    chit_id.setError("Please Enter 13 Digit Chit ID");
                    chit_id.requestFocus();
                    return;
                }
                // Taken untrimmed, so spaces typed in the box are sent as they are.
                chit_no = String.valueOf(chit_id.getText());
                if (chit_no.charAt(0) != '5') {
                    chit_id.setError("Please Enter Correct Chit ID");
                    chit_id.requestFocus();
                    return;
                }
            }
            OnRequestClick(email, mobileno, name, complaint_id, chit_no, remark);
        }
    }

    private void OnRequestClick(String email, String mobile, String name, String complaint_id, String chit_no,String remark) {
        final Handler handler = new Handler();
        // Posted so the request starts on a later turn of the main loop, after the click handler
        // returns.
        handler.post(() -> callrequest(email, mobile, name, complaint_id, chit_no, remark));
    }

    private void callrequest(String email, String mobile, String name,String complaint_id,String chit_no,String remark) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ApiInterface apiService = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<ContactResponse> call = apiService.getFeedbackDetails(email,mobile, name,complaint_id,chit_no,remark);
        call.enqueue(new MyCallBackImpl<ContactResponse>() {
            @Override
            public void onResponseOK(Call<ContactResponse> call, Response<ContactResponse> response) {
                try {
                    dialog.dismiss();
                    if (response.body() != null) {
                        int r_code = response.body().getResCode();

                        // Codes other than 0 and 1 only close the dialog, with no message.
                        switch (r_code) {
                            case 0:
                                new CustomToast().Show_success_Toast(requireActivity(), view, response.body().getResDesc());
                                goActivity();
                                break;
                                case 1:
                                    new CustomToast().Show_Toast(requireActivity(), view, response.body().getResDesc());
                                break;
                        }
                    }

                } catch (NullPointerException ex) {
                    Toast.makeText(getActivity(),"Data is Empty, Please try again.",Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(getActivity(),"Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFailure(String errMessage) {
                dialog.dismiss();
                Toast.makeText(getActivity(),errMessage,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void goActivity() {
        homepage();
    }
    private void homepage() {
        Fragment currentFragment = getCurrentFragment();
        //Open the home fragment unless it is already shown
        if (!(currentFragment instanceof HomeFragmentCust)) {
            Fragment fragment = new HomeFragmentCust();
            String backStackName = fragment.getClass().getName();
            // The class name doubles as the fragment tag.
            callFragmentHandler(fragment, backStackName);
        }
    }

    private Fragment getCurrentFragment() {
        return requireActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /**
     * Replaces whatever fills frame_layout, including this fragment.
     */
    private void callFragmentHandler(Fragment fragment, String backStackName) {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment, backStackName);
        // Adding to the back stack lets Back return to the feedback screen after a successful
        // submit.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }
}
