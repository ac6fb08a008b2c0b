/*
 * Shows the user's tickets using the same dues request as the pending-payment screen, rendered
 * through ViewTicketAdapter with this fragment as the receipts listener. onCreateView hides the
 * no-record text and posts callTktDetail through a Handler. A non-empty list goes to showData,
 * while an empty or missing one reveals the no-record text. Tapping a row's receipts button stores
 * its chit id in UserInfo and opens ProcessedReceipts.
 */
package com.valvivio.shri_mh_chit.homecust;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.paymentview.ProcessedReceipts;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ViewTicketFragment extends Fragment {


    RecyclerView recyclerView;
    private Animation animationUp, animationDown;
    LinearLayout chit_detail_ll, chit_summary_ll;
    TextView textView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_view_ticket,
                container, false);

        recyclerView = view.findViewById(R.id.ticket_view);

        textView = view.findViewById(R.id.vt_no_record);
        chit_detail_ll = view.findViewById(R.id.vt_chi_det_det);
        chit_summary_ll = view.findViewById(R.id.vt_chi_det_summ);

        // Stays hidden until a response arrives with no tickets.
        textView.setVisibility(View.INVISIBLE);
        animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animationDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

        getTicketList();
        return view;
    }

    private void getTicketList() {
        // Posts to the main thread's queue so the request and its progress dialog start after
        // onCreateView returns.
        android.os.Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                callTktDetail();
            }
        });

    }

    private void callTktDetail() {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        // Keyed by UserInfo.getEmailid(), and the progress dialog is dismissed in both callbacks.
        apiInterface.getTktPayamtDetails(UserInfo.getEmailid()).enqueue(new MyCallBackImpl<PendingDuePaymentResponse>() {
            @Override
            public void onResponseOK(Call<PendingDuePaymentResponse> call, Response<PendingDuePaymentResponse> response) {
                try {
                    dialog.dismiss();
                    if (response.body() != null) {
                        showData(response.body().getTicket());
                        if (response.body().getTicket() != null && !response.body().getTicket().isEmpty()) {
                            showData(response.body().getTicket());
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(String error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Empties the shared UserInfo list but, unlike the pending-payment screen, keeps its
     * reference. It then installs a new adapter wired back to this fragment.
     */
    public void showData(List<PendingDuePaymentResponse> tktList) {
        if (UserInfo.getMylist() != null) {
            UserInfo.getMylist().clear();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewTicketAdapter adapter = new ViewTicketAdapter(tktList, animationUp, animationDown);
        // Setting the listener before setAdapter means it exists before any row can be clicked.
        adapter.setCustomButtonListner(ViewTicketFragment.this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Called by ViewTicketAdapter.onClick. The chit id reaches ProcessedReceipts only through
     * UserInfo static state, since the started Intent carries no extras.
     */
    public void onButtonViewClickListner(int position, PendingDuePaymentResponse response) {
        Bundle bundle = new Bundle();
        bundle.putString("Emailid", response.getEmailid());
        bundle.putString("chitId", response.getChitid());
        UserInfo.setChitid(response.getChitid());
        startActivity(new Intent(getActivity(), ProcessedReceipts.class));

    }
}
