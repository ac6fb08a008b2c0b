/*
 * Runs an unbound, sticky service that polls the notify endpoint for the stored IMEI and posts
 * each returned message as a high-importance notification that opens SplashScreen. onStartCommand
 * starts the polling, and startTimer cancels any previous Timer and schedules a fresh TimerTask.
 * Each tick is posted from the Timer thread to the Handler, and callNotify then makes the request
 * and builds the notifications. onDestroy cancels the Timer through stopTimerTask.
 */
package com.valvivio.shri_mh_chit.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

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

public class NotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only by start
        // commands.
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Each start command replaces the Timer, so repeated starts still run one poll.
        startTimer();
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again, possibly with a null intent. This method never reads the intent,
        // so polling resumes.
        return START_STICKY;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops future ticks, but a callNotify already posted to the Handler, or a
        // request already enqueued, can still finish after this.
        stopTimerTask();
    }

    // Repeating timer that calls the notify API every 10 seconds
    Timer timer;
    TimerTask timerTask;
    int Your_X_SECS = 3600;
    int SPLASH_TIME_OUT = 3000;
    final String type = "regular";
    /**
     * Built when the service object is constructed, which happens on the main thread, so every
     * poll starts on the main Looper.
     */
    final Handler handler = new Handler();

    public void startTimer() {
        // Without this cancel, the previous Timer would keep firing next to the new one and double
        // the poll rate.
        stopTimerTask();
        timer = new Timer();
        initializeTimerTask();
        // The first poll comes 3000 ms after start and then one every 10000 ms.
        // initializeTimerTask has already filled the timerTask field read here.
        timer.scheduleAtFixedRate(timerTask, 3000, 10000);
    }

    public void stopTimerTask() {
        if (timer != null) {
            // Nulling the field marks that no Timer is running, so a later call skips the cancel.
            timer.cancel();
            timer = null;
        }
    }

    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(() -> {
                    callNotify();
                });
            }
        };

    }

    private void callNotify() {
        ProgressDialog progressDialog = new ProgressDialog(getBaseContext());

        ApiInterface apiInterface = ConnectToService.newInstance().getClient().create(ApiInterface.class);
        Call<NotifyResponse> notifyResponseCall = apiInterface.getNotifyDetails(UserInfo.getImei_number(), type);
        notifyResponseCall.enqueue(new MyCallBackImpl<NotifyResponse>() {
            @Override
            public void onResponseOK(Call<NotifyResponse> call, Response<NotifyResponse> response) {
                try {
                    if (response.body() != null) {
                        // An empty notify list posts nothing. A missing list throws in size(), and
                        // a null entry throws in getNot_message(); both land in the catch below.
                        for (int i = 0; i < response.body().getNotify().size(); i++) {
                            // A tap opens the app at its launcher screen.
                            Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
                            // NEW_TASK is needed to start an activity from a non-activity context,
                            // and CLEAR_TASK clears any existing task of the app first.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Request code 0 and the same target make every notification share an
                            // equivalent PendingIntent, which works here because the intent
                            // carries no extras.
                            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);


                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), UserInfo.getNotify_Channel_ID());

                            builder.setContentTitle("Example Fund Company");
                            builder.setContentText(response.body().getNotify().get(i).getNot_message());
                            builder.setSmallIcon(R.drawable.shri_mh_small);
                            builder.setContentIntent(pendingIntent);
                            builder.setAutoCancel(true);
                            // Channels exist only from Android O onward, and re-creating the same
                            // channel ID on every post leaves a single channel.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = new NotificationChannel(UserInfo.getNotify_Channel_ID(),
                                        UserInfo.getNotify_Channel_Name(), NotificationManager.IMPORTANCE_HIGH);
                                builder.setChannelId(UserInfo.getNotify_Channel_ID());
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                            // The notification ID is the current millis cast to int plus the
                            // entry's index, so entries posted in the same millisecond keep their
                            // own IDs.
                            notificationManager.notify((int) System.currentTimeMillis() + i, builder.build());
                        }
                    }
                } catch (NullPointerException e) {
                    // Any entries posted before the null was reached stay visible, and the rest of
                    // this poll is skipped until the next tick.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(String localizedMessage) {
                progressDialog.dismiss();
            }
        });
    }
}
