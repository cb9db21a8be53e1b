/*
 * Turns incoming Firebase data messages into a custom-layout system notification that opens
 * MainActivity when tapped. onMessageReceived passes the message to handleMessageData, which
 * parses a JSON string stored under the "notification" data key into a Notification and then calls
 * showNotification. showNotification fetches the icon and image bitmaps with blocking network
 * calls, fills a collapsed and an expanded RemoteViews, makes sure channel "1" exists on Android
 * 8.0 and later, and posts with id 0, so each new message replaces the one before it. Refreshed
 * tokens are only logged.
 */
package ir.cyverio.kanape.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso

import ir.cyverio.kanape.R
import ir.cyverio.kanape.manager.CalendarTool
import ir.cyverio.kanape.models.Notification
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.ScreenUtils

import java.net.URL
import java.util.Calendar

import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "MYFIREBASE"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        handleMessageData(remoteMessage)
    }

    /**
     * Messages with an empty data map are dropped. If parsing fails, the error is printed and the
     * partly filled Notification still goes to showNotification, whose own exceptions are also
     * caught and printed.
     */
    private fun handleMessageData(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.size > 0) {
            val notification = Notification()
            if (remoteMessage.data.isNotEmpty()) {
                try {
                    val calendarTool = CalendarTool()
                    // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 (March is 2 and
                    // becomes 3).
                    calendarTool.setGregorianDate(
                        Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH) + 1,
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    )
                    val readableDate: String = calendarTool.getReadableIranianDate()
                    // getString throws JSONException when a key is absent, so "title" and "body"
                    // are required. "icon", "image" and "link" are read only when has() finds
                    // them.
                    val jsonObject =
                        JSONObject(remoteMessage.data["notification"] as String).apply {
                            notification.title = getString("title")
                            notification.body = getString("body")
                            if (has("icon"))
                                notification.icon = getString("icon")
                            if (has("image"))
                                notification.image = getString("image")
                            notification.seen = false
                            if (has("link"))
                                notification.link = getString("link")
                        }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            try {
                showNotification(notification)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun showNotification(notification: Notification) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("title", notification.title)
        intent.putExtra("body", notification.body)
        intent.putExtra("url", notification.link)
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification reuses one
        // PendingIntent, and the latest title, body and url extras overwrite the earlier ones.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val imageUrl = notification.icon ?: ""
        val title = notification.title!!
        val stringBody = notification.body!!
        val collapsedView = RemoteViews(packageName, R.layout.custom_notification_small)
        val expandedView = RemoteViews(packageName, R.layout.custom_notification)
        // The icon is read straight from the URL stream on the calling thread, so this call blocks
        // until the download ends.
        if (imageUrl!!.isNotEmpty()) {
            collapsedView.setImageViewBitmap(
                R.id.image_app,
                URL(imageUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            )
        }
        collapsedView.setTextViewText(R.id.title, title)
        collapsedView.setTextViewText(R.id.text, stringBody)
        // A present image overrides the icon in the collapsed view. The expanded view gets a copy
        // scaled to screen width at a 352:165 ratio, using integer division: a 1080 px width gives
        // 1080 * 165 / 352 = 506 px height.
        if (!notification.image.isNullOrEmpty()) {
            val url: URL = URL(notification.image)
            val bitmap = Picasso.get()
                .load(notification.image)
                .resize(
                    ScreenUtils.getScreenWidth(applicationContext),
                    ScreenUtils.getScreenWidth(
                        applicationContext
                    ) * 165 / 352
                )
                .get()
            val bitmapcol = Picasso.get()
                .load(notification.image)
                .get()
            expandedView!!.setImageViewBitmap(R.id.image_app2, bitmap)
            collapsedView.setImageViewBitmap(R.id.image_app, bitmapcol)
        }
        expandedView!!.setTextViewText(R.id.title2, title)
        expandedView!!.setTextViewText(R.id.text2, stringBody)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel id "1" must match the channel created below, or the notification will not
        // show on Android 8.0 and later.
        val notificationBuilder = NotificationCompat.Builder(this, "1")
            .setSmallIcon(R.drawable.ic_logo_red)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsedView)
            .setCustomBigContentView(expandedView)
            .setSound(defaultSoundUri)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Get the Notification manager service
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Generate a Notification channel which is required for Android 8.0 or higher version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every message. Android keeps an existing channel with the same id, so
            // repeat calls do not reset user settings.
            val channel = NotificationChannel(
                "1",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Pass the Notification to the NotificationManager along with a Notification id
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * The new token is only written to the log here and is not sent anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token: $token")
    }
}
