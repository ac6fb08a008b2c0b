/*
 * Fetches the logged-in user's details by the email in UserInfo and shows the returned userdetail
 * list through ProfileAdapter. onCreateView keeps the recycler view in a field and posts
 * callProfileDet, so the request starts after the view has been returned. The reply sets both the
 * layout manager and the adapter on that recycler view.
 */
package com.valvivio.shri_mh_chit.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.ProfileResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the user's profile details fetched from the server by the email held in UserInfo.
 */
public class ProfileFragment extends Fragment {
    /**
     * Set in onCreateView and used later by the request callback.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.profile_details, container, false);
        recyclerView = view.findViewById(R.id.profile_recycler_view);
        // The request starts on a later pass of the main thread's message loop, after this method
        // has returned the view.
        new Handler().post(this::callProfileDet);
        return view;
    }

    private void callProfileDet() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<ProfileResponse> call = ConnectToService.newInstance().getClient()
                .create(ApiInterface.class).getProfileDetails(UserInfo.getEmailid());
        call.enqueue(new MyCallBackImpl<ProfileResponse>() {
            @Override
            public void onResponseOK(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                dialog.dismiss();
                // A null body leaves the list without an adapter. A null userdetail list still
                // gets an adapter, which reports zero rows.
                if (response.body() != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(new ProfileAdapter(response.body().getUserdetail()));
                }
            }

            @Override
            public void onResponseFailure(String msg) {
                // On failure the list stays empty and no message is shown.
                dialog.dismiss();
            }
        });
    }
}
