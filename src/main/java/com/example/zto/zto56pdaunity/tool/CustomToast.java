/*
 * Shows short on-screen messages through one shared Toast, reusing it where possible and
 * cancelling it after a caller-given delay in milliseconds. Each show call first removes any
 * pending hide and then posts a new one, so only the latest message's delay counts.
 * showToastAndSuond also plays a sound and vibrates. showNewSign gives the toast a custom layout,
 * after which the text methods build a fresh toast instead of calling setText.
 */
package com.example.zto.zto56pdaunity.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zto.zto56pdaunity.R;

/**
 * 类描述 自定义toast
 */
public class CustomToast {
    private static Toast mToast;

    /**
     * handler always posts to the main thread; mHandler is tied to the looper of the thread that
     * first loads this class.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Handler mHandler = new Handler();
    /**
     * Cancels whichever toast mToast refers to when it runs.
     */
    private static Runnable hideToastRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    /**
     * Example: a duration of 2000 cancels the toast after two seconds even though it was made with
     * LENGTH_LONG; a null context or package name does nothing.
     */
    public static void showToast(final Context context, final String msg, int duration) {
        if(context != null && context.getPackageName() != null){
            mHandler.removeCallbacks(hideToastRunnable);
            if (isTextToast()){//避免重复new
                handler.post(() -> mToast.setText(msg));
            }else{
                mToast = Toast.makeText(context.getApplicationContext(),msg,Toast.LENGTH_LONG);
            }
            mHandler.postDelayed(hideToastRunnable, duration);
            handler.post(() -> mToast.show());
        }
    }


    public static void showToastAndSuond(final Context context, final String msg, int duration) {
        if (context != null && context.getPackageName() != null) {
            mHandler.removeCallbacks(hideToastRunnable);

            if (isTextToast()){
                //避免重复new
                handler.post(() -> mToast.setText(msg));
            }else{
                mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            }
            mHandler.postDelayed(hideToastRunnable, duration);

            handler.post(() -> mToast.show());

            MySound.getMySound(context).playSound(1);
            // Vibrates for 500 ms alongside sound 1.
            MySound.getMySound(context).Vibrate(500L);
        }
    }


    /** Whether mToast can take a text: showNewSign's toast shows its own view, which setText throws on. */
    private static boolean isTextToast() {
        return mToast != null && (mToast.getView() == null || mToast.getView().findViewById(android.R.id.message) != null);
    }

    public static void showToast(final Context context, int resId, int duration) {
        showToast(context, context.getResources().getString(resId), duration);
    }




    public static void showNewSign(Context context, String Msg, int duration) {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dialog_message_new_sign, null);
        TextView textView = view.findViewById(R.id.tv_dialog_message);
        textView.setText(Msg);
        mHandler.removeCallbacks(hideToastRunnable);
        // An existing toast is reused even if it was a text toast; its view is replaced below.
        if (mToast==null){
            mToast = new Toast(context.getApplicationContext());
        }
        mHandler.postDelayed(hideToastRunnable, duration);
        mToast.setGravity(Gravity.BOTTOM, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
        mToast.show();
    }

}
