/*
 * Fetches the pending "regular" notify entries for the stored IMEI and posts one system
 * notification for each entry. onReceive runs one fetch per broadcast. startTimer instead repeats
 * the same fetch every 3 seconds through callNotify, with the Timer thread handing each run to the
 * Handler's thread. Both paths build notifications the same way and differ only in their launch
 * flags and in whether the post time is pinned to notifyWhen.
 */
package com.valvivio.shri_mh_chit.keepapprun;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.splash.SplashScreen;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.webservice.ConnectToService;
import com.valvivio.shri_mh_chit.webservice.MyCallBackImpl;
import com.valvivio.shri_mh_chit.webservice.response.NotifyResponse;
import com.valvivio.shri_mh_chit.webservice.restcall.ApiInterface;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class BackgroundNotification extends BroadcastReceiver {

    /**
     * Captured once, when this receiver object is constructed. onReceive passes it to setWhen, so
     * every notification from this instance shows that construction time rather than the moment it
     * was posted.
     */
    long notifyWhen = System.currentTimeMillis();

   @Override
    public void onReceive(final Context context, Intent intent) {
        // enqueue runs the request asynchronously, so onReceive returns before any notification is
        // posted, and the callback works through the captured final context.
        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<NotifyResponse> notifyResponseCall = apiInterface.getNotifyDetails(UserInfo.getImei_number(), "regular");
        notifyResponseCall.enqueue(new MyCallBackImpl<NotifyResponse>() {
            @Override
            public void onResponseOK(Call<NotifyResponse> call, Response<NotifyResponse> response) {
                try {
                    if (response.body() != null) {
                        // Each entry of the notify list becomes its own notification, and an empty
                        // list posts nothing. A missing list makes size() throw the
                        // NullPointerException caught below.
                        for (int i = 0; i < response.body().getNotify().size(); i++) {
                            // A tap opens the app at its launcher screen.
                            Intent intent = new Intent(context.getApplicationContext(), SplashScreen.class);
                            // CLEAR_TASK together with NEW_TASK clears any existing task of the
                            // app before SplashScreen starts, so the tap opens a fresh task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Request code 0 and the same SplashScreen target give every pass an
                            // equivalent PendingIntent, because launch flags do not count when
                            // PendingIntents are matched.
                            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, 0);


                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), UserInfo.getNotify_Channel_ID());

                            builder.setContentTitle("Example Fund Company");
                            builder.setContentText(response.body().getNotify().get(i).getNot_message());
                            builder.setSmallIcon(R.drawable.shri_mh_small);
                            builder.setContentIntent(pendingIntent);
                            builder.setWhen(notifyWhen);
                            builder.setAutoCancel(true);
                            // Channels exist only from Android O onward. Creating one again with
                            // the same ID on each pass does not add a second channel.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = new NotificationChannel(UserInfo.getNotify_Channel_ID(),
                                        UserInfo.getNotify_Channel_Name(), NotificationManager.IMPORTANCE_HIGH);
                                builder.setChannelId(UserInfo.getNotify_Channel_ID());
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                            // The ID is the current time truncated to int plus the entry's index,
                            // so posts in the same millisecond keep their own IDs.
                            notificationManager.notify((int) System.currentTimeMillis() + i, builder.build());
                        }
                    }
                } catch (NullPointerException e) {
                    // A null notify list or a null entry ends the loop here, and notifications
                    // already posted for earlier entries stay.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(String localizedMessage) {

            }
        });
    }

    /**
     * timer owns the background thread, timerTask is built by initializeTimerTask, and handler is
     * bound to the Looper of the thread that constructed this receiver.
     */
    Timer timer;
    TimerTask timerTask;
    final Handler handler = new Handler();

    /**
     * initializeTimerTask must run before scheduling, because scheduleAtFixedRate reads the
     * timerTask field. The first run comes 3000 ms after this call and then every 3000 ms.
     * Fixed-rate timing runs missed ticks back to back after a stall.
     */
    public void startTimer(final Context context) {
        timer = new Timer();
        initializeTimerTask(context);
        timer.scheduleAtFixedRate(timerTask, 3000, 3000);
    }

    public void initializeTimerTask(final Context context) {
        timerTask = new TimerTask() {
            public void run() {
                // Timer calls run() on its own thread, and posting moves callNotify onto the
                // Handler's thread, where the request and the notification setup start.
                handler.post(() -> callNotify(context));
            }
        };
    }

    /**
     * Same fetch-and-post flow as onReceive, but it uses NEW_TASK with FROM_BACKGROUND and no
     * setWhen, so each notification keeps the builder's own creation time.
     */
    private void callNotify(final Context context) {
        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<NotifyResponse> notifyResponseCall = apiInterface.getNotifyDetails(UserInfo.getImei_number(), "regular");
        notifyResponseCall.enqueue(new MyCallBackImpl<NotifyResponse>() {
            @Override
            public void onResponseOK(Call<NotifyResponse> call, Response<NotifyResponse> response) {
                try {
                    if (response.body() != null) {
                        for (int i = 0; i < response.body().getNotify().size(); i++) {
                            Intent intent = new Intent(context.getApplicationContext(), SplashScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
                            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, 0);


                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), UserInfo.getNotify_Channel_ID());

                            builder.setContentTitle("Example Fund Company");
                            builder.setContentText(response.body().getNotify().get(i).getNot_message());
                            builder.setSmallIcon(R.drawable.shri_mh_small);
                            builder.setContentIntent(pendingIntent);
                            builder.setAutoCancel(true);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = new NotificationChannel(UserInfo.getNotify_Channel_ID(),
                                        UserInfo.getNotify_Channel_Name(), NotificationManager.IMPORTANCE_HIGH);
                                builder.setChannelId(UserInfo.getNotify_Channel_ID());
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                            // The int cast keeps only the low 32 bits of the millis, so the ID can
                            // be negative, and the same ID comes round again about every 49.7 days
                            // (2^32 ms).
                            notificationManager.notify((int) System.currentTimeMillis() + i, builder.build());
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(String localizedMessage) {

            }
        });
    }
}
