/*
 * Plays short scanner tones and vibrates. One instance serves the whole process; it keeps the
 * application context and creates its ToneGenerator lazily on the first sound.
 */
package com.example.zto.zto56pdaunity.tool;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * The scanner's sounds (1 = error, 3 = repeated code, others = success) and its vibration.
 */
public class MySound {
    private static MySound mySound;
    private final Context context;
    private ToneGenerator toneGenerator;

    private MySound(Context context) {
        // Holding the application context rather than an activity keeps this singleton from
        // holding on to a screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized MySound getMySound(Context context) {
        if (mySound == null) {
            mySound = new MySound(context);
        }
        return mySound;
    }

    public void playSound(int type) {
        try {
            if (toneGenerator == null) {
                // Created once and then reused; 80 is the volume on ToneGenerator's 0 to 100
                // scale.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            int tone = type == 1 ? ToneGenerator.TONE_PROP_NACK
                    : type == 3 ? ToneGenerator.TONE_PROP_BEEP2 : ToneGenerator.TONE_PROP_BEEP;
            toneGenerator.startTone(tone, 200);
        } catch (RuntimeException e) {
            // A failure to create or play a tone is logged, so a missing sound never breaks a
            // scan.
            Log.e("MySound.playSound " + e);
        }
    }

    public void Vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
