/*
 * A Firebase messaging service that passes refreshed tokens to Yandex Metrica's push handling and
 * turns incoming messages into notifications. Each message first starts an asynchronous
 * instance-ID lookup, whose token goes to AppsFlyer as the uninstall token. Messages tagged for
 * AppsFlyer uninstall tracking then stop. Data-only messages go to MetricaMessagingService.
 * Messages with a notification part become a high-priority notification: a tap opens Order with
 * the payload's "URL" extra, or Splash when there is no URL.
 */
package com.meldaNia.meldaNia.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.Splash;
import com.yandex.metrica.push.firebase.MetricaMessagingService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MessageReceiveService extends FirebaseMessagingService {


    /**
     * Builds the PendingIntent for messages that carry a landing URL.
     */
    private MessageResolver messageResolver = new MessageResolver();
    /**
     * On Android O and later the channel is created again with this ID for each notification;
     * recreating an existing channel only updates its name and description.
     */
    public static String channelID = "my_channel2";
    /**
     * Set from the instance-ID callback, which may run after onMessageReceived has returned.
     */
    String token;

    /**
     * Reassigned for each message that has a notification part; it holds the tap action for the
     * notification being built.
     */
    PendingIntent pi;

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);

        new MetricaMessagingService().processToken(this, refreshedToken);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The lookup is asynchronous, so the rest of this method runs before the listener. The
        // AppsFlyer update therefore happens for every message, including those that return early
        // below.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure the token field keeps its previous value and AppsFlyer is not
                        // updated.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        token = task.getResult().getToken();
                        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
                    }
                });


        // Messages with this key belong to AppsFlyer uninstall tracking and are not shown to the
        // user.
        if (remoteMessage.getData().containsKey("af-uinstall-tracking")) {

            return;

        }


        if (remoteMessage.getData().size() > 0) {
            Log.d("ContentValues", "Message data payload: " + remoteMessage.getData());
        }

        // A message with no notification part is data-only and is handed to Yandex Metrica's push
        // processing instead of being shown here.
        if (remoteMessage.getNotification() == null) {

            new MetricaMessagingService().processPush(this, remoteMessage);

        } else {

            String title = remoteMessage.getNotification().getTitle();
            String text = remoteMessage.getNotification().getBody();
            String landing_url = remoteMessage.getData().get("URL");
            String image = remoteMessage.getData().get("image");
            // Downloads from the "image" value synchronously on the calling thread. A missing or
            // malformed value ends in the catch block and yields null.
            getBitmapfromUrl(image);

            // With a URL, a tap opens Order carrying that URL; without one, it opens Splash.
            if (landing_url!=null){

                pi = messageResolver.resolve(this, landing_url);

                Intent makeMainIntent = new Intent(this, Order.class);
                makeMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                makeMainIntent.putExtra("URL", landing_url);
                // The URL's hashCode is the request code, so pushes with different URLs get
                // separate PendingIntents rather than sharing one, while the same URL twice maps
                // to the same request code. FLAG_ONE_SHOT lets each intent be sent only once.
                pi = PendingIntent.getActivity(this, landing_url.hashCode(), makeMainIntent, PendingIntent.FLAG_ONE_SHOT);

            }else {

                Intent makeMainIntent = new Intent(this, Splash.class);
                makeMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Every notification without a URL shares request code 0.
                pi = PendingIntent.getActivity(this, 0, makeMainIntent, PendingIntent.FLAG_ONE_SHOT);

            }





            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, channelID);

            // Notification channels exist only from API 26. The channel's user-visible name comes
            // from this message's title, so it changes with each push.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelID, title, importance);
                notificationChannel.setDescription("EZ");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // The pattern alternates off and on durations in milliseconds, starting with a 100
                // ms wait.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mNotificationManager.createNotificationChannel(notificationChannel);
                mBuilder.setChannelId(channelID);

            }

            mBuilder.setContentTitle(title);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
            mBuilder.setContentText(text);
            mBuilder.setAutoCancel(true);
            // PRIORITY_HIGH and the sound take effect on devices before O; from O on, the
            // channel's importance governs instead.
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setSmallIcon(R.drawable.newlogo);
            mBuilder.setContentIntent(pi);

            // The tag is the current time in milliseconds and the ID is fixed at 1, so each
            // notification is distinct and does not replace the previous one, unless two arrive in
            // the same millisecond.
            mNotificationManager.notify(Long.toString(System.currentTimeMillis()), 1, mBuilder.build());

        }

    }

    /**
     * Opens an HTTP(S) connection and decodes the response body into a Bitmap. Any exception,
     * including one from a null or malformed URL, is printed and yields null; decodeStream also
     * returns null when the data is not an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            return BitmapFactory.decodeStream(input);

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }



}
