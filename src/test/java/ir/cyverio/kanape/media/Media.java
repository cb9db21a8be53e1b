package ir.cyverio.kanape.media;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.View;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.ui.PlayerView;
import ir.cyverio.kanape.AppKanape;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import stubs.device.Device;

/** The ways a user reaches the series, player and download screens in these tests, and what they look at there. */
final class Media {
    static final String SERIES = "خانه کنار دریا";

    private Media() {
    }

    /** From the app's start, logged in: home -> the series row item. */
    static Device openSeries() throws Exception {
        return openSeries(Device.start(true));
    }

    static Device openSeries(Device d) throws Exception {
        d.pass(4000);
        d.step("tap " + SERIES);
        d.pass(3000);
        return d;
    }

    /** From the app's start: a link opened outside the app that the app's filters take. */
    static void openLink(Device d, String url) throws Exception {
        d.pass(4000);
        RuntimeEnvironment.getApplication().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.pass(3000);
    }

    /** The series screen's episode card of an episode title (its play and download parts inside). */
    static View card(Device d, String title) {
        View v = d.find(title);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void tapIn(Device d, View card, String id) throws Exception {
        card.findViewById(id(card, id)).performClick();
        d.pass(300);
    }

    static int id(View v, String name) {
        return v.getResources().getIdentifier(name, "id", v.getContext().getPackageName());
    }

    /** The number of rows a list shows (laid out or further down). */
    static int count(Device d, String listId) {
        return ((androidx.recyclerview.widget.RecyclerView) d.find(listId)).getAdapter().getItemCount();
    }

    /** The season popup the screen shows (an AppCompat PopupMenu, which Robolectric does not track). */
    static androidx.appcompat.widget.PopupMenu popup(android.app.Activity a, String field) throws Exception {
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        androidx.appcompat.widget.PopupMenu popup = (androidx.appcompat.widget.PopupMenu) f.get(a);
        return popup;
    }

    /** Shows the player's controls, as a tap on the video does. */
    static void controls(Device d) throws Exception {
        ((PlayerView) d.find("video_view_player")).showController();
        d.pass(100);
    }

    static SimpleExoPlayer player(Device d) {
        return (SimpleExoPlayer) ((PlayerView) d.find("video_view_player")).getPlayer();
    }

    /** The downloads the app's DownloadManager keeps in its index. */
    static List<Download> downloads() throws Exception {
        List<Download> list = new ArrayList<>();
        try (DownloadCursor c = AppKanape.getInstance().getDownloadManager().getDownloadIndex().getDownloads()) {
            while (c.moveToNext()) list.add(c.getDownload());
        }
        return list;
    }

    /** The phone has an H.264 decoder (as phones do), so track selection takes the video tracks. */
    static void h264Decoder() {
        CodecProfileLevel[] levels = new CodecProfileLevel[3];
        int[] profiles = {CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCProfileHigh};
        for (int i = 0; i < 3; i++) {
            levels[i] = new CodecProfileLevel();
            levels[i].profile = profiles[i];
            levels[i].level = CodecProfileLevel.AVCLevel51;
        }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.decoder").setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080)).setIsEncoder(false).setProfileLevels(levels)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
    }
}
