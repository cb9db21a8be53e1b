/*
 * Shows a seconds countdown inside a LinearLayout built from the component_count_down_timer
 * layout, and refreshes its text view once a second. The constructor inflates the layout and then
 * writes the starting text. restart() cancels any running timer, shows the view and starts a fresh
 * one. When the count reaches zero, the optional Callback is told and the view hides itself;
 * stopTimer() hides the view and cancels the timer early.
 */
package ir.cyverio.kanape.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import ir.cyverio.kanape.R;

public class CountDownComponent extends LinearLayout {

    private Context context;
    private AppCompatTextView textCounter;
    CountDownTimer countDownTimer;
    private int startNumber;
    private String currentNumber = "";
    private Callback callback;

    public CountDownComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run first, because initCustomAttribute writes to textCounter, which init looks
        // up.
        init(context);
        initCustomAttribute(attrs, context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void init(Context mcontext) {
        this.context = mcontext;
        LayoutInflater infalInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = infalInflater.inflate(R.layout.component_count_down_timer, this, true);
        textCounter = view.findViewById(R.id.text_counter);
    }

    public void initCustomAttribute(AttributeSet attributeSet, Context mcontext) {
        this.context = mcontext;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CountDownComponent);

        startNumber = 120;
        textCounter.setText(context.getResources().getText(R.string.send_again, String.valueOf(startNumber)));
        typedArray.recycle();
    }

    public void restart() {
        // Cancelling first stops an older timer from still rewriting the text and firing the
        // callback alongside the new one.
        if (countDownTimer != null)
            countDownTimer.cancel();
        setVisibility(VISIBLE);
        // With startNumber at 120, this is a 120 000 ms timer that ticks every 1 000 ms.
        countDownTimer = new CountDownTimer(startNumber * 1000 + 0, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 119 600 ms left shows as 119.
                currentNumber = String.valueOf((int) (millisUntilFinished / 1000));
                textCounter.setText("ارسال کد تا " + currentNumber + " ثانیه دیگر");
            }

            @Override
            public void onFinish() {
                // The callback is optional and is set only through setCallback, so the timer can
                // finish with none registered.
                if (callback != null)
                    callback.onFinishUpCount();
                setVisibility(GONE);
            }
        };
        countDownTimer.start();
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            setVisibility(GONE);
            countDownTimer.cancel();
        }
    }

    public interface Callback {
        void onFinishUpCount();
    }
}
