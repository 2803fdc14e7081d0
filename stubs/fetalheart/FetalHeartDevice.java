// Stand-in for the Bluetooth fetal-heart Doppler (a device that can't be had here): one device,
// found by every search; once started it reports a fetal heart rate (bpm) every half second on the
// main thread, wandering between 120 and 160, until stopped.
package fetalheart;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FetalHeartDevice {

    public static final String NAME = "FHR-Doppler";
    public static final long INTERVAL = 500;

    public interface Listener {
        void onHeartRate(int fhr);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Random RANDOM = new Random();
    private static Runnable beat;

    /** 搜索到的设备名 */
    public static List<String> search() {
        return Collections.singletonList(NAME);
    }

    public static void start(Listener listener) {
        stop();
        final int[] fhr = {140};
        beat = new Runnable() {
            @Override
            public void run() {
                fhr[0] = Math.max(120, Math.min(160, fhr[0] + RANDOM.nextInt(7) - 3));
                listener.onHeartRate(fhr[0]);
                HANDLER.postDelayed(this, INTERVAL);
            }
        };
        HANDLER.postDelayed(beat, INTERVAL);
    }

    public static void stop() {
        if (beat != null) {
            HANDLER.removeCallbacks(beat);
            beat = null;
        }
    }
}
