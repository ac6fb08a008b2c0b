/*
 * Fetches the "about" text from the server and shows it in one TextView. onCreateView posts the
 * fetch to a Handler on the calling thread. The call therefore starts only after the view has been
 * returned. A progress dialog that ignores outside taps stays up until the call succeeds or fails.
 */
package com.valvivio.shri_mh_chit.aboutus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.AboutResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {

    /**
     * Bound in onCreateView before the fetch is posted, so the callback always has a view to write
     * into.
     */
    private TextView about;

    public AboutUsFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.aboutus_details,container,false);

        about = view.findViewById(R.id.aboutus);

        getDataList();


        return view;
    }

    private void getDataList() {
        final Handler handler = new Handler();
        // Posting defers the fetch past onCreateView, so the dialog is shown once the fragment's
        // view exists.
        handler.post(this::callAboutDet);
    }

    private void callAboutDet() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ApiInterface apiService = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<AboutResponse> call = apiService.getAboutDetails();
        call.enqueue(new MyCallBackImpl<AboutResponse>() {
            @Override
            public void onResponseOK(Call<AboutResponse> call, Response<AboutResponse> response) {
                try {
                    // The dialog is dismissed before the body is read, so it closes even when
                    // reading the body throws.
                    dialog.dismiss();
                    // A null body leaves the text as the layout set it; no message is shown.
                    if(response.body()!= null){

                                about.setText(response.body().getAbout());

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
}
