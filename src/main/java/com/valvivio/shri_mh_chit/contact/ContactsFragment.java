/*
 * Shows the office's contact details fetched from the server and passes taps on the complaint
 * button to the host activity. The host must implement OnComplaintClickListener; onAttach checks
 * this. A fetch posted to a Handler fills six TextViews, while a progress dialog blocks outside
 * taps until the call succeeds or fails.
 */
package com.valvivio.shri_mh_chit.contact;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.ContactResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

public class ContactsFragment extends Fragment implements View.OnClickListener {

    /**
     * Bound in onCreateView and written later by the network callback.
     */
    private TextView name,address,pincode,mobile,phone,email;
    /**
     * Set in onAttach to the host context, so it is non-null whenever the button can be tapped.
     */
    private OnComplaintClickListener mListener;

    /**
     * Contract the host activity must fulfil; complaintbutton is called once per tap on the
     * complaint button.
     */
    public interface OnComplaintClickListener{
        void complaintbutton();
    }

    public ContactsFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casting here makes a host that does not implement the interface fail at attach time
        // rather than on the first tap.
        try {
            mListener = (OnComplaintClickListener) context;
        } catch (ClassCastException e) {
            // Rethrows with a message that names the offending context.
            throw new ClassCastException(context + " must implement OnComplaintClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.contacts_details, container, false);

        name = view.findViewById(R.id.contactname);
        address = view.findViewById(R.id.contactaddress);
        pincode = view.findViewById(R.id.contactpincode);
        mobile = view.findViewById(R.id.contactmobile);
        phone = view.findViewById(R.id.contactphone);
        email = view.findViewById(R.id.contactemailid);

        Button enquiry_button = view.findViewById(R.id.complaint_button);
        enquiry_button.setOnClickListener(this);

        getDataList();


        return view;
    }

    private void getDataList() {
        final Handler handler = new Handler();
        // Deferred with post so the view tree returned by onCreateView exists when the dialog and
        // callback run.
        handler.post(this::callConactDet);
    }

    private void callConactDet() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ApiInterface apiService = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<ContactResponse> call = apiService.getContactDetails();
        call.enqueue(new MyCallBackImpl<ContactResponse>() {
            @Override
            public void onResponseOK(Call<ContactResponse> call, Response<ContactResponse> response) {
                try {
                    // Dismissed first so the dialog closes even if filling the fields throws.
                    dialog.dismiss();
                    if(response.body()!= null){

                            name.setText(response.body().getName());
                            // The four address parts are joined with single spaces, so parts "12",
                            // "Main St", "" and "Town" give "12 Main St  Town", with two spaces
                            // where the empty part was.
                            address.setText(response.body().getAdd1()+" "+response.body().getAdd2()+" "+response.body().getAdd3()+
                                    " "+response.body().getAdd4());
                            pincode.setText(response.body().getPincode());
                            mobile.setText(response.body().getMobile());
                            phone.setText(response.body().getPhone());
                            email.setText(response.body().getEmail());

                    }
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(String errMessage) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.complaint_button) {
            // Delegates to the host; this fragment does not open the complaint screen itself.
            mListener.complaintbutton();
        }
    }
}
