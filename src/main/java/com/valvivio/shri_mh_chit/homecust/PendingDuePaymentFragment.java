/*
 * Loads the signed-in user's pending chit dues from the web service and lists them through
 * PendingDuePaymentAdapter. It also validates the amounts held in UserInfo.getMylist() when the
 * multi-payment button is pressed. onCreateView posts callTktPayAmt through a Handler. A non-empty
 * ticket list goes to showData, which resets the shared UserInfo list and installs a fresh
 * adapter; an empty or missing list shows the no-record text and hides the button. On click, each
 * row's entered amounts are checked against its dues, and paymentProcess asks for confirmation
 * only when no row fails and at least one row passes.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.quickpayment.QuickPaymentMake;
import com.valvivio.shri_mh_chit.utilities.CustomToast;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.PendingDuePaymentResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps the views and animations created in onCreateView so the network callback and the click
 * handler can reach them later.
 */
public class PendingDuePaymentFragment extends Fragment {
    private RecyclerView recyclerView;

    /**
     * Loaded once per view and handed to every adapter built in showData.
     */
    private Animation animationUp, animationDown;
    /**
     * textView is the no-record message; textView1 is the view passed to every CustomToast call.
     */
    private TextView textView,textView1;
    private Button multipayment;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_pending_due_payment,
                container, false);

        recyclerView = view.findViewById(R.id.pending_due_recycler_view);
        // Tells RecyclerView that adapter changes do not alter its own size, so it need not
        // re-measure itself for them.
        recyclerView.setHasFixedSize(true);
        textView = view.findViewById(R.id.no_record);
        textView1 = view.findViewById(R.id.chitlisterror);
        multipayment=view.findViewById(R.id.multipaymentBtn);
        animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animationDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        // Only schedules the request, which runs after onCreateView returns; see getDataList.
        getDataList();

        multipayment.setOnClickListener(view1 -> {
            // Total of getMod_tot_due over all rows, used both for the minimum-of-10 check and as
            // the amount shown in the confirmation dialog.
            int sum=0;
            String status = "";
            // Marks that any row failed validation
            String checkStatus;
            // A null or empty shared list leaves nothing to validate, so the outer else shows the
            // valid-amount toast.
            if(UserInfo.getMylist() !=null && UserInfo.getMylist().size() > 0){
                for(PendingDuePaymentResponse Due:UserInfo.getMylist()){
                    sum+=Due.getMod_tot_due();
                }
                // Example: rows with totals 4 and 5 give a sum of 9, so no row is checked and the
                // else branch reports an invalid amount.
                if (sum >= 10){
                    checkStatus = "";
                    status = "";
                    // The loop never breaks, so every failing row shows its own toast and
                    // checkStatus stays Fail once set. status becomes Success if at least one row
                    // matches a passing branch, and a row that matches no branch changes neither.
                    for(int j = 0; j < UserInfo.getMylist().size(); j++){
                            // The entered instalment amount may not exceed the chit value, which
                            // arrives as a string and is parsed here.
                            if( UserInfo.getMylist().get(j).getMod_amt_due() > Integer.parseInt(UserInfo.getMylist().get(j).getChit_val())){
                                new CustomToast().Show_Toast(view1.getContext(), textView1, " Sub Amount should not be Greater than Chit Value ");
                                checkStatus = "Fail";
                            }
                            else if(UserInfo.getMylist().get(j).getMod_amt_due() > 0 && UserInfo.getMylist().get(j).getMod_pi_due() < UserInfo.getMylist().get(j).getCon_pi_due()){
                                new CustomToast().Show_Toast(view1.getContext(), textView1, " Minimum Penal Amount " + UserInfo.getMylist().get(j).getCon_pi_due() + ".00");
                                checkStatus = "Fail";
                            }
                            else if(UserInfo.getMylist().get(j).getMod_amt_due() > 0 && UserInfo.getMylist().get(j).getMod_pi_due() == 0 && UserInfo.getMylist().get(j).getCon_pi_due() > 0){
                                new CustomToast().Show_Toast(view1.getContext(), textView1, " Minimum Penal Amount " + UserInfo.getMylist().get(j).getCon_pi_due() + ".00");
                                checkStatus = "Fail";
                            }
                            else if (UserInfo.getMylist().get(j).getMod_amt_due() > 0 && UserInfo.getMylist().get(j).getMod_pi_due() == 0 && UserInfo.getMylist().get(j).getCon_pi_due() == 0
                                    || (UserInfo.getMylist().get(j).getMod_amt_due() == 0 || ((Integer.toString(UserInfo.getMylist().get(j).getMod_amt_due()).equals(""))))  && (UserInfo.getMylist().get(j).getMod_pi_due() == 0 || (Integer.toString(UserInfo.getMylist().get(j).getMod_pi_due()).equals("")))){
                                status = "Success";
                            }
                            else if ((UserInfo.getMylist().get(j).getMod_amt_due() == 0 || (Integer.toString(UserInfo.getMylist().get(j).getMod_amt_due()).equals("")))  && UserInfo.getMylist().get(j).getMod_pi_due() > UserInfo.getMylist().get(j).getPi_due()){
                                new CustomToast().Show_Toast(view1.getContext(), textView1, " Excess Penal Interest Amount not Allowed ");
                                checkStatus = "Fail";
                            }
                            else if(UserInfo.getMylist().get(j).getMod_amt_due() > 0 && UserInfo.getMylist().get(j).getMod_pi_due() >= UserInfo.getMylist().get(j).getCon_pi_due() && UserInfo.getMylist().get(j).getMod_pi_due() <= UserInfo.getMylist().get(j).getPi_due()
                                    || (UserInfo.getMylist().get(j).getMod_amt_due() == 0 || (Integer.toString(UserInfo.getMylist().get(j).getMod_amt_due()).equals("")))  && UserInfo.getMylist().get(j).getMod_pi_due() >= UserInfo.getMylist().get(j).getCon_pi_due() && UserInfo.getMylist().get(j).getMod_pi_due() <= UserInfo.getMylist().get(j).getPi_due()
                                    || UserInfo.getMylist().get(j).getMod_amt_due() == 0 && UserInfo.getMylist().get(j).getMod_pi_due() == 0 ){
                                status = "Success";
                            }
                            else if((UserInfo.getMylist().get(j).getMod_amt_due() == 0 || (Integer.toString(UserInfo.getMylist().get(j).getMod_amt_due()).equals(""))) && UserInfo.getMylist().get(j).getMod_pi_due() < UserInfo.getMylist().get(j).getCon_pi_due()){
                                new CustomToast().Show_Toast(view1.getContext(), textView1, " Minimum Penal Interest Amount to Pay : " + UserInfo.getMylist().get(j).getCon_pi_due() + ".00");
                                checkStatus = "Fail";
                            }
                            else if(UserInfo.getMylist().get(j).getMod_pi_due() > UserInfo.getMylist().get(j).getPi_due()){
                                new CustomToast().Show_Toast(view1.getContext(), textView1, " Excess Penal Interest Amount not Allowed ");
                                checkStatus = "Fail";
                            }

                    }
                }
                else{
                    new CustomToast().Show_Toast(view1.getContext(), textView1, " Please Enter Valid Amount");
                    checkStatus = "Fail";
                }
                // Payment starts only with no failed row and at least one passing row; if every
                // row matched no branch, nothing happens and no toast appears.
                if(!checkStatus.equals("Fail")){
                    if(status.equals("Success")){
                       paymentProcess(sum);
                    }
                }
            }
            else{
                new CustomToast().Show_Toast(view1.getContext(), textView1, " Please Enter Valid Amount");
            }
        });
        return view;
    }

    /**
     * Asks the user to confirm the summed amount, and only Yes opens QuickPaymentMake. The sum is
     * shown in the message but is not placed in the Intent.
     */
    private void paymentProcess(int sum){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
        alertDialog.setTitle("Confirm amount?");
        alertDialog.setMessage("Total Amount Rs.: " + sum);
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            Intent intent =new Intent(getActivity(),QuickPaymentMake.class);
            startActivity(intent);
        });
        alertDialog.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        alertDialog.create().show();
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, here the main thread during
     * onCreateView. The request and its progress dialog therefore start on the main thread after
     * view creation finishes.
     */
    private void getDataList() {
        android.os.Handler handler = new Handler();

        handler.post(this::callTktPayAmt);

    }

    /**
     * Requests the dues for UserInfo.getEmailid(). The progress dialog ignores outside touches and
     * is dismissed in both the success and the failure callback.
     */
    private void callTktPayAmt() {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("loading");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ConnectToService.newInstance().getClient().create(ApiInterface.class).getTktPayamtDetails(UserInfo.getEmailid()).enqueue(new MyCallBackImpl<PendingDuePaymentResponse>() {
            @Override
            public void onResponseOK(Call<PendingDuePaymentResponse> call, Response<PendingDuePaymentResponse> response) {
                try {
                    dialog.dismiss();
                    if (response.body() != null) {
                        showData(response.body().getTicket());
                        // An empty or null ticket list shows the no-record text and hides the
                        // payment button; INVISIBLE keeps the button's layout space.
                        if (response.body().getTicket() != null && !response.body().getTicket().isEmpty()) {
                            showData(response.body().getTicket());
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            multipayment.setVisibility(View.INVISIBLE);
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
     * Clears and nulls the shared UserInfo list so amounts entered against the previous list are
     * not summed on the next click. It then builds a new layout manager and adapter for tktList.
     */
    private void showData(List<PendingDuePaymentResponse> tktList) {
        if (UserInfo.getMylist() != null) {
            UserInfo.getMylist().clear();
            UserInfo.setMylist(null);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        PendingDuePaymentAdapter adapter = new PendingDuePaymentAdapter(tktList, animationUp, animationDown);
        recyclerView.setAdapter(adapter);
    }
}
