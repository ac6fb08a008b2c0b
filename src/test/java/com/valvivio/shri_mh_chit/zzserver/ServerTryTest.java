package com.valvivio.shri_mh_chit.zzserver;

import static org.junit.Assert.*;

import com.valvivio.shri_mh_chit.TestServer;
import com.valvivio.shri_mh_chit.login.HttpHandler;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.*;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ServerTryTest {
    static <T> T call(Call<T> c) {
        AtomicReference<Object> got = new AtomicReference<>();
        c.enqueue(new MyCallBackImpl<T>() {
            public void onResponseOK(Call<T> call, Response<T> response) { got.set(response); }
            public void onResponseFailure(String message) { got.set("FAIL " + message); }
        });
        TestServer.idleUntil(() -> got.get() != null);
        assertTrue(String.valueOf(got.get()), got.get() instanceof Response);
        return ((Response<T>) got.get()).body();
    }

    @Test
    public void tryAll() {
        TestServer.start();
        TestServer.start();
        ApiInterface api = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        String v = new HttpHandler().marketServiceCall("https://chitservice.example/OnlineServiceMH/androidapp/login/doVersionCheck");
        assertTrue(v, v.contains("\"versionno\":\"7\""));
        LoginResponseCust l = call(api.getCustLoginDetails("ravi.kulkarni@example.com", "Chit@2024", "E"));
        assertEquals(0, (int) l.getResCode());
        assertEquals("Ravi Kulkarni", l.getName());
        LoginResponseAgent ag = call(api.getAgentLoginDetails("9700000001", "Agent@2024", "M"));
        assertEquals(0, (int) ag.getResCode());
        assertEquals("Invalid password", call(api.getCustLoginDetails("ravi.kulkarni@example.com", "x+y", "E")).getResDesc());
        PendingDuePaymentResponse t = call(api.getTktPayamtDetails("sunita.patil@example.com"));
        assertEquals(2, t.getTicket().size());
        assertEquals(0, call(api.getTktPayamtDetails("")).getTicket().size());
        QuickPaymentResponse q = call(api.getQuickMobilePayDetails("MH", "9833333304"));
        assertEquals(2, q.getUserdetail().size());
        assertEquals(6, q.getUserdetail().get(0).getOtp().length());
        assertEquals(3, call(api.getbranchDetails("MH")).getBranch().size());
        assertEquals(4, call(api.getcomplaintdetails()).getcomplaint().size());
        assertNotNull(call(api.getContactDetails()).getName());
        assertNotNull(call(api.getAboutDetails()).getAbout());
        assertEquals(1, call(api.getNotifyDetails(null, "regular")).getNotify().size());
        SignupResponse s = call(api.getSignupOTPDetails("new.one@example.com", "1002", "240201", "20", "9822222299"));
        assertEquals(0, (int) s.getResCode());
        assertEquals("DEEPA SAWANT", s.getMsg());
        Forgotresponse f = call(api.getforgetpasswd("nobody@example.com", "E"));
        assertEquals("Account not found", f.getCode());
        AddNewTktResponse a = call(api.getAddtktDetails("1001", "240101", "16", "sachin.naik@example.com", "Sachin Naik", "9800000008", "OTP"));
        assertEquals(0, (int) a.getResCode());
        assertEquals(1, call(api.getProfileDetails("ravi.kulkarni@example.com")).getUserdetail().size());
        assertEquals(2, call(api.getprocessedReceipts("ravi.kulkarni@example.com", "5100124010105")).getReceipt().size());
        assertEquals(0, call(api.getUnprocessedReceipts("ravi.kulkarni@example.com", "5100124010105")).getUnprocessed().size());

        // a payment with the app's own request classes
        PendingDuePaymentResponse row = t.getTicket().get(1);
        row.setMod_amt_due(row.getAmt_due());
        row.setMod_tot_due(row.getAmt_due());
        List<PendingDuePaymentResponse> rows = new ArrayList<>();
        rows.add(row);
        PaytmResponse entry = new PaytmResponse();
        entry.setPaylist(rows);
        entry.setEMAIL("sunita.patil@example.com");
        entry.setMOBILE_NO("9800000002");
        entry.setPAYTYPE("WLINE");
        PaytmResponse order = call(api.getquickmakepay(entry));
        assertEquals("0", order.getRescode());
        assertEquals("3000", order.getTRANSACTION_AMOUNT());
        PaytmResponse upd = new PaytmResponse();
        upd.setORDER_ID(order.getORDER_ID());
        upd.setSTATUS_CODE("0300");
        upd.setPAYTYPE("WLINE");
        QuickPaymentMakeResponse done = call(api.getPaytmInsertReceipt(upd));
        assertEquals(0, (int) done.getResCode());
        QuickPaymentMakeResponse paid = call(api.getReceiptPaidetails(order.getORDER_ID()));
        assertEquals(1, paid.getRctlist().size());
        assertEquals(order.getORDER_ID(), paid.getRctlist().get(0).getTranId());
        assertEquals("3000", paid.getRctlist().get(0).getTotalamount());
        assertEquals(1, call(api.getPaymentHistDetails("sunita.patil@example.com")).getReceiptdetail().size());
        assertEquals(0, call(api.getTktPayamtDetails("sunita.patil@example.com")).getTicket().get(1).getAmt_due());
        PaytmResponse pw = new PaytmResponse();
        pw.setBANKNAME("rahul.jadhav@example.com"); pw.setSTATUS("E"); pw.setMID("Rahul+2025"); pw.setORDER_ID("Rahul+2025");
        assertEquals("0", call(api.getUpdatePasswd(pw)).getRescode());
        assertEquals(0, (int) call(api.getCustLoginDetails("rahul.jadhav@example.com", "Rahul+2025", "E")).getResCode());
        assertEquals(0, call(api.getFeedbackDetails("a@b.c", "9800000001", "Ravi K", "1", "0", "hello there")).getResCode());
    }
}
