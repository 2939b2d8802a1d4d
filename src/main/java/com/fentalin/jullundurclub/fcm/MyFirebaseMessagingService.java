/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications that open
 * MainActivity. onMessageReceived reads "tag", "title", "notify_id", "message" and, for image
 * messages, "icon" into a NotificationListData. showNotification then posts it: with a picture
 * fetched by getBitmapFromURL when it carries at least one file name, otherwise as expandable
 * text. Both branches use channel "notify_001" and the parsed notify_id as notification id and
 * request code. sendNotification relies on the preference editors that onMessageReceived opens, so
 * it must run after that method on the same instance.
 */
package com.fentalin.jullundurclub.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.MySharedPreferences;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.model.notificationmodel.NotificationListData;
import com.fentalin.jullundurclub.receiver.FcmBroadcastReceiver;
import com.fentalin.jullundurclub.view.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * sharedPreference is the app's default preference file and deletedPreferences the private
     * file "notdel"; both are reopened on every incoming message.
     */
    SharedPreferences sharedPreference, deletedPreferences;

    /**
     * Shared by showNotification and sendNotification; each call replaces it with a fresh builder
     * before use.
     */
    NotificationCompat.Builder notificationBuilder;
    Uri defaultSoundUri;

    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor deletedEditor;

    private NotificationManager mNotificationManager;

    /**
     * Holds the last downloaded picture. It is null when the download fails or the bytes cannot be
     * decoded as an image.
     */
    Bitmap image;

    public MyFirebaseMessagingService() {
    }

    private MySharedPreferences mySharedPreference;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.i(TAG, "onNewToken: "+s);
        // Saves the token through Singleton on every refresh, so the stored value tracks the
        // latest token Firebase issued.
        Singleton.getinstance().saveToken(getApplicationContext(),s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload is read; all routing below depends on its keys.
        Log.i(TAG, "onMessageReceived: "+remoteMessage.getData());

        Log.d("Noti>>>>>>>", "onMessageReceived: "+remoteMessage.getData());
        sharedPreference = PreferenceManager.getDefaultSharedPreferences(this);

        // Opens the "notdel" file and both editors up front. showNotification never touches them,
        // but sendNotification's delete branch clears through these editors.
        deletedPreferences = getSharedPreferences("notdel", MODE_PRIVATE);
        deletedEditor = deletedPreferences.edit();


        editor = sharedPreference.edit();

        // The payload must contain a "tag" key. "text" is matched ignoring case, "image" only in
        // exact lowercase, and any other tag posts nothing.
        if(remoteMessage.getData().get("tag").equalsIgnoreCase("text")){
            NotificationListData data = new NotificationListData();
            data.setSubject(remoteMessage.getData().get("title"));
            data.setId(remoteMessage.getData().get("notify_id"));
            data.setMsg(remoteMessage.getData().get("message"));
            // An empty file list is what sends showNotification down the text-only branch.
            data.setFilename(new ArrayList<String>());
            showNotification(data);
        }else if(remoteMessage.getData().get("tag").equals("image")){
            NotificationListData data = new NotificationListData();
            data.setSubject(remoteMessage.getData().get("title"));
            data.setId(remoteMessage.getData().get("notify_id"));
            data.setMsg(remoteMessage.getData().get("message"));
            // "icon" holds a bracketed, comma separated list of image names
            String inputString = remoteMessage.getData().get("icon");
            // Example: "[a.jpg,b.jpg]" becomes "a.jpg,b.jpg" and then [a.jpg, b.jpg]. split does
            // not trim, so "[a.jpg, b.jpg]" yields " b.jpg" with a leading space. An "icon" of
            // "[]" gives one empty string, so the list has size 1 and the image branch is still
            // taken.
            String resultString = inputString.replace("[", "");
            System.out.println(resultString);
            String imageNames =  resultString.replace("]","");
            System.out.println(imageNames);
            String result[]=imageNames.split(",");
            // Copied into an ArrayList because Arrays.asList returns a fixed-size view over the
            // array.
            List<String> stringList= new ArrayList<>(Arrays.asList(result));
            // get(0) cannot go out of range here, because split returns at least one element.
            Log.d(TAG, "onMessageReceived: "+stringList.get(0));
            System.out.println(stringList.toString());
            data.setFilename(stringList);
            showNotification(data);

        }



    }

    /**
     * Posts one notification for data. It uses the picture style when data holds at least one file
     * name; only the first name is used, turned into a URL by Singleton and downloaded before the
     * notification is built. The tap intent carries data as the "notificationData" extra for
     * MainActivity.
     */
    private void showNotification(NotificationListData data) {

        mNotificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra("notificationData", data);
        // notify_id must be a decimal integer string, or parseInt throws NumberFormatException and
        // nothing is posted. Example: "42" gives request code 42 and notification id 42, so a
        // later message with "42" replaces that notification and, through FLAG_UPDATE_CURRENT, the
        // extras of its PendingIntent.
        int NOTIF_ID = Integer.parseInt(data.getId()); // also used as the notification id
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras alone do not make two PendingIntents distinct, so the per-message request code
        // keeps one notification's data from being reused by another.
        PendingIntent contentIntent = PendingIntent.getActivity(this, NOTIF_ID /*Request code*/, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (data.getFilename().size()>0)
        {
            Log.i(TAG, "showNotification: "+data.getMsg());
            // Blocks on the network until the image arrives or fails; a null result is passed to
            // the builder unchanged.
            image = getBitmapFromURL(Singleton.getinstance().getImageUrlInCurrectFormat(data.getFilename().get(0)));
            notificationBuilder = new NotificationCompat.Builder(this, "notify_001")
                    .setContentTitle(data.getSubject())
                    .setContentText(data.getMsg())
                    .setLargeIcon(image)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image)).setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(contentIntent);

            {
                notificationBuilder.setSmallIcon(R.drawable.logo);
                notificationBuilder.setColor(getResources().getColor(R.color.whiteTransparent));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH); } else { notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH); }
                mNotificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // On Android 8.0 and later a notification appears only if its channel exists, so
                // "notify_001" is created before notify. Creating a channel whose id already
                // exists does not add a second one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { final int importance = NotificationManager.IMPORTANCE_HIGH; NotificationChannel notificationChannel = new NotificationChannel("notify_001", "Channel human readable title", importance); mNotificationManager.createNotificationChannel(notificationChannel); }
                mNotificationManager.notify(NOTIF_ID /* Request Code */, notificationBuilder.build());
            }
            FcmBroadcastReceiver.completeWakefulIntent(notificationIntent);
        }
        else {

            NotificationCompat.Builder mBuilder;

            // Text branch: rebuilds the intent from the application context with the same extra
            // and request code. It uses BigTextStyle so a long message can be expanded.
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), "notify_001");
            Intent ii = new Intent(getApplicationContext(), MainActivity.class);
            ii.putExtra("notificationData", data);
            int NOTIF_ID1 = Integer.parseInt(data.getId());
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), NOTIF_ID1, ii, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(data.getMsg());
            bigText.setBigContentTitle(data.getSubject());
            bigText.setSummaryText("Notification");

            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                    .setColor(getResources().getColor(R.color.appbar))
                    .setContentTitle(data.getSubject()).setContentIntent(pendingIntent)
                    .setContentText(data.getMsg())
                    .setAutoCancel(false).setDefaults(Notification.DEFAULT_ALL)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setStyle(bigText);

            {
                mBuilder.setSmallIcon(R.drawable.logo);
                // This later setColor overrides the appbar color set in the chain above.
                mBuilder.setColor(getResources().getColor(R.color.whiteTransparent));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { mBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH); } else { mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH); }
                mNotificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { final int importance = NotificationManager.IMPORTANCE_HIGH; NotificationChannel notificationChannel = new NotificationChannel("notify_001", "Channel human readable title", importance); mNotificationManager.createNotificationChannel(notificationChannel); }
                mNotificationManager.notify(NOTIF_ID1 /* Request Code */, mBuilder.build());
            }
            FcmBroadcastReceiver.completeWakefulIntent(notificationIntent);
        }

    }


    /**
     * Handles a tag-keyed message. Any tag other than "delete" bumps an unread counter and posts a
     * notification under a random id; "delete" wipes both preference files and relaunches
     * MainActivity. tag must be non-null, and sharedPreference, editor and deletedEditor must
     * already be set by onMessageReceived.
     */
    private void sendNotification(String tag, String message, String title, String img,
                                  Bitmap image1, String memcode, String id) {

        // Ids fall in 0 to 9999; a repeated id replaces the earlier notification.
        int notificationId = new Random().nextInt(10000);



        if(!(tag.equals("delete"))){

            editor = sharedPreference.edit();
            // Unread counter under the key "notification": a stored 3 becomes 4. commit writes
            // synchronously, so the new value is saved before the notification is posted.
            int countNoti = sharedPreference.getInt("notification",0);
            countNoti++;
            editor.putInt("notification", countNoti);
            editor.commit();


            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("notification", "1");

            // Image messages carry the image name and the string "null" as memcode; other messages
            // carry the reverse.
            if (tag.equals("image")){
                intent.putExtra("memcode", "null");
                intent.putExtra("img", img);
            } else {
                intent.putExtra("memcode", memcode);
                intent.putExtra("img", "null");
            }


            intent.putExtra("message",message);
            intent.putExtra("notifyId", notificationId);
            intent.putExtra("title", title);
            intent.putExtra("id", id);
            intent.putExtra("tag", tag);

            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task, finishing
            // whatever activities that task held.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);


            // Every call shares request code 0, and FLAG_ONE_SHOT lets the PendingIntent be sent
            // only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            // Builds your notification.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The picture style applies only to "image" tags with a non-empty img; the bitmap
            // itself comes from the caller as image1.
            if (tag.equalsIgnoreCase("image") && !(img.equals(""))){
                notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image1)).
                                setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
            } else {
                notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
            }

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(notificationId, notificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);

        } else if (tag.equals("delete")){


            // These fields are reassigned, but the clear() calls below go through the editors
            // created in onMessageReceived, which edit the same two files.
            sharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
            deletedPreferences = getSharedPreferences("notdel", MODE_PRIVATE);

            deletedEditor.clear().commit();

            // Removes every key in the default preference file, including the "notification"
            // counter.
            editor.clear().commit();
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);

            FcmBroadcastReceiver.completeWakefulIntent(intent);
        }


    }


    /**
     * Downloads src and decodes it on the calling thread. Any IOException, including a malformed
     * URL or a failed connection, makes it return null. BitmapFactory also returns null when the
     * bytes are not an image.
     */
    public static Bitmap getBitmapFromURL(String src) {

        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream before the finally block disconnects, on both
            // success and failure.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.d(TAG, "getBitmapFromURL: ");
            e.printStackTrace();
            return null;
        }
    }
}
