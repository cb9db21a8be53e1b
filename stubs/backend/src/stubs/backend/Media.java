// Stand-in for the app's server: HLS playlists, small MPEG-TS segments and WebVTT subtitles it serves, plus the payment and game pages.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import static stubs.backend.Catalog.arr;
import static stubs.backend.Catalog.i;
import static stubs.backend.Catalog.s;

final class Media {
    static final int SEGMENT_SECONDS = 30, TRAILER_SECONDS = 60;
    /** name, resolution, bandwidth, H.264 codec */
    static final String[][] VARIANTS = {
            {"240p", "426x240", "400000", "avc1.42c015"},
            {"480p", "854x480", "1200000", "avc1.4d401e"},
            {"720p", "1280x720", "2800000", "avc1.4d401f"}};
    static final String M3U8 = "application/vnd.apple.mpegurl", TS = "video/mp2t", VTT = "text/vtt; charset=utf-8",
            HTML = "text/html; charset=utf-8";

    private Media() { }

    static String languageName(String lang) {
        switch (lang) {
            case "fa": return "Persian";
            case "en": return "English";
            case "fr": return "French";
            default: return lang;
        }
    }

    static List<String> langs(JsonObject title, String key) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : arr(title, key)) l.add(e.getAsString());
        return l;
    }

    /** Seconds of media behind a key: "101" is the title, "t101" its trailer. */
    static int length(JsonObject title, boolean trailer) {
        return trailer ? TRAILER_SECONDS : Math.max(SEGMENT_SECONDS, i(title, "movie_length", SEGMENT_SECONDS));
    }

    static String master(JsonObject title, boolean trailer) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:4\n#EXT-X-INDEPENDENT-SEGMENTS\n");
        List<String> audio = trailer ? new ArrayList<>() : langs(title, "voices");
        for (int k = 0; k < audio.size(); k++) {
            String l = audio.get(k);
            b.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"").append(languageName(l)).append("\",LANGUAGE=\"").append(l)
                    .append("\",DEFAULT=").append(k == 0 ? "YES" : "NO").append(",AUTOSELECT=YES,URI=\"audio/").append(l).append("/index.m3u8\"\n");
        }
        for (String[] v : VARIANTS)
            b.append("#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=").append(v[2]).append(",RESOLUTION=").append(v[1])
                    .append(",CODECS=\"").append(v[3]).append(",mp4a.40.2\"").append(audio.isEmpty() ? "" : ",AUDIO=\"aud\"").append('\n')
                    .append(v[0]).append("/index.m3u8\n");
        return b.toString();
    }

    static int segments(int seconds) { return (seconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS; }

    static String mediaPlaylist(int seconds) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        int n = segments(seconds);
        for (int k = 0; k < n; k++) {
            int d = Math.min(SEGMENT_SECONDS, seconds - k * SEGMENT_SECONDS);
            b.append("#EXTINF:").append(d).append(".000,\nseg").append(k).append(".ts\n");
        }
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    // ---- MPEG-TS: PAT, PMT, one PES per stream (an H.264 access unit delimiter, an empty ADTS frame) ----

    static byte[] segment(int index, boolean video, boolean audio) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pcrPid = video ? 0x100 : 0x101;
        out.writeBytes(packet(0x0000, true, 0, psi(new int[]{0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00}), -1));
        int[] streams = video && audio ? new int[]{0x1B, 0x100, 0x0F, 0x101} : video ? new int[]{0x1B, 0x100} : new int[]{0x0F, 0x101};
        int len = 9 + streams.length / 2 * 5 + 4;
        int[] pmt = new int[12 + streams.length / 2 * 5];
        int[] head = {0x02, 0xB0, len, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE0 | (pcrPid >> 8), pcrPid & 0xFF, 0xF0, 0x00};
        System.arraycopy(head, 0, pmt, 0, head.length);
        for (int k = 0, p = 12; k < streams.length; k += 2, p += 5) {
            pmt[p] = streams[k];
            pmt[p + 1] = 0xE0 | (streams[k + 1] >> 8);
            pmt[p + 2] = streams[k + 1] & 0xFF;
            pmt[p + 3] = 0xF0;
            pmt[p + 4] = 0x00;
        }
        out.writeBytes(packet(0x1000, true, 0, psi(pmt), -1));
        long pts = 90_000L * SEGMENT_SECONDS * index + 63_000;
        // video: access unit delimiter, SPS (baseline, 426x240) and PPS, so a player learns the track format; then a delimiter
        if (video) out.writeBytes(packet(0x100, true, 0, pes(0xE0, pts, new byte[]{0, 0, 0, 1, 0x09, (byte) 0xF0,
                0, 0, 0, 1, 0x67, 0x42, (byte) 0xC0, 0x15, (byte) 0xDA, 0x06, (byte) 0xC7, (byte) 0xF9, 0x34,
                0, 0, 0, 1, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80, 0, 0, 0, 1, 0x09, (byte) 0xF0}, false), pts - 63_000));
        if (audio) out.writeBytes(packet(0x101, true, 0, pes(0xC0, pts,
                new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x00, (byte) 0xFF, (byte) 0xFC}, true), video ? -1 : pts - 63_000));
        return out.toByteArray();
    }

    private static byte[] psi(int[] section) {
        byte[] b = new byte[section.length + 5];
        b[0] = 0; // pointer field
        for (int k = 0; k < section.length; k++) b[k + 1] = (byte) section[k];
        int crc = crc32(b, 1, section.length);
        for (int k = 0; k < 4; k++) b[section.length + 1 + k] = (byte) (crc >>> (24 - 8 * k));
        return b;
    }

    private static int crc32(byte[] b, int off, int len) {
        int crc = 0xFFFFFFFF;
        for (int k = off; k < off + len; k++) {
            crc ^= (b[k] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    private static byte[] pes(int streamId, long pts, byte[] payload, boolean sized) {
        int length = sized ? 8 + payload.length : 0;
        byte[] b = new byte[14 + payload.length];
        int[] h = {0, 0, 1, streamId, length >> 8, length & 0xFF, 0x80, 0x80, 5,
                0x21 | (int) ((pts >> 29) & 0x0E), (int) (pts >> 22) & 0xFF, (int) ((pts >> 14) & 0xFE) | 1, (int) (pts >> 7) & 0xFF,
                (int) ((pts << 1) & 0xFE) | 1};
        for (int k = 0; k < h.length; k++) b[k] = (byte) h[k];
        System.arraycopy(payload, 0, b, 14, payload.length);
        return b;
    }

    /** One 188-byte packet; PSI is padded with 0xFF, PES with adaptation-field stuffing (and a PCR when pcr >= 0). */
    private static byte[] packet(int pid, boolean start, int cc, byte[] payload, long pcr) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = (byte) ((start ? 0x40 : 0) | (pid >> 8));
        p[2] = (byte) pid;
        boolean psi = pid == 0 || pid == 0x1000;
        if (psi) {
            p[3] = (byte) (0x10 | cc);
            System.arraycopy(payload, 0, p, 4, payload.length);
            return p;
        }
        int afLen = 183 - payload.length;
        p[3] = (byte) (0x30 | cc);
        p[4] = (byte) afLen;
        if (afLen > 0) {
            p[5] = (byte) (pcr >= 0 ? 0x50 : 0x00);
            if (pcr >= 0) {
                p[6] = (byte) (pcr >> 25);
                p[7] = (byte) (pcr >> 17);
                p[8] = (byte) (pcr >> 9);
                p[9] = (byte) (pcr >> 1);
                p[10] = (byte) (((pcr & 1) << 7) | 0x7E);
                p[11] = 0;
            }
        }
        System.arraycopy(payload, 0, p, 5 + afLen, payload.length);
        return p;
    }

    // ---- subtitles and pages ----

    static String vtt(JsonObject title, String lang) {
        String text = s(title, lang.equals("fa") ? "title_fa" : "title_en", "");
        StringBuilder b = new StringBuilder("WEBVTT\n\n");
        int length = length(title, false);
        for (int k = 0, t = 1; t < length; k++, t += 60)
            b.append(k + 1).append('\n').append(time(t)).append(" --> ").append(time(Math.min(length, t + 4))).append('\n')
                    .append(text).append(" (").append(languageName(lang)).append(") ").append(k + 1).append("\n\n");
        return b.toString();
    }

    private static String time(int sec) { return String.format("%02d:%02d:%02d.000", sec / 3600, sec / 60 % 60, sec % 60); }

    static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The page only shows the order. It has no form and no bank step, so opening it never pays the
     * order, unlike a real payment gateway.
     */
    static String payPage(Store.Order o, String what) {
        String status = o.paid ? "پرداخت شده (paid)" : "پرداخت نشده (unpaid)";
        return "<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>سفارش " + o.id + "</title></head><body>"
                + "<h1>درگاه پرداخت آزمایشی</h1><p>سفارش <b id=\"order\">" + o.id + "</b>: " + esc(what) + "</p>"
                + "<p>مبلغ: <b id=\"amount\">" + o.amount + "</b> تومان</p><p id=\"status\" data-paid=\"" + o.paid + "\">وضعیت: " + status + "</p>"
                + "<p>This is a stand-in payment page: it takes no payment and the order stays unpaid.</p></body></html>";
    }

    /**
     * Every game gets this same tap-counter page, filled in with its title and description, rather
     * than the game's own content.
     */
    static String gamePage(JsonObject g) {
        return "<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(s(g, "title_fa", "")) + "</title></head><body><h1 id=\"title\">" + esc(s(g, "title_fa", "")) + "</h1>"
                + "<p>" + esc(s(g, "description_fa", "")) + "</p><button id=\"tap\" onclick=\"document.getElementById('score').textContent=++n\">"
                + "بزن</button> <span id=\"score\">0</span><script>var n=0;</script></body></html>";
    }
}
