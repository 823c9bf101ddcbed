/*
 * Turns a text view into a button that, once a TriggerChecker approves a click, counts down and
 * shows the remaining seconds in its text, then shows a finish text. The texts and timing come
 * from styleable attributes or from setCountdown. The running flag rejects clicks while a
 * countdown is in progress; onFinish or detaching from the window clears it. The timer is built on
 * the first approved click and reused afterwards, so changing the duration or interval later has
 * no effect.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.prinelio.friendread.R;

/**
 * @describe 发送验证码的开始按钮.用以显示和控制定时器
 */
public class SendVerificationCodeView extends AppCompatTextView
        implements View.OnClickListener {
    /**
     * The tick text is shown only if it contains this format token, which receives the remaining
     * whole seconds.
     */
    private  final String placeholder = "%d";
    private CountDownTimer timer;
    /**
     * Blocks further clicks while a countdown runs. onFinish or detaching from the window clears it.
     */
    private volatile boolean running;

    private String idleText;
    private String tickText;
    private String finishText;
    private int duration;
    private int interval;


    private TriggerChecker triggerChecker;
    private StartListener startListener;


    public SendVerificationCodeView(Context context) {
        super(context);
        init();
    }

    public SendVerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init();
    }


    /**
     * Attributes are read by fixed styleable index: 4 is the idle text, 3 the tick text, 0 the
     * finish text, 1 the duration and 2 the interval. A missing attribute yields a null text or a
     * count of 0, and a count of 0 stops createTimer from building a timer.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.SendVerificationCodeView);
        try {
            String idleText = typedArray.getString(4);
            String tickText = typedArray.getString(3);
            String finishText = typedArray.getString(0);
            setTexts(idleText, tickText, finishText);

            int duration = typedArray.getInt(1, 0);
            int interval = typedArray.getInteger(2, 0);
            setCountdown(duration, interval);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }



    private void init() {
        running = false;
        // The view is its own click listener; if a caller later sets another OnClickListener, it
        // replaces this one and the countdown can no longer start.
        setOnClickListener(this);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops ticks once the view leaves the window; the timer object is kept, so a
        // later click restarts that same timer.
        if (timer != null) {
            timer.cancel();
            running = false;
            setText(finishText);
        }
    }

    private SendVerificationCodeView setTexts(String idleText, String tickText, String finishText) {
        this.idleText = idleText;
        this.tickText = tickText;
        this.finishText = finishText;
        setText(this.idleText);
        return this;
    }

    /**
     * Both values are in seconds and are multiplied by 1000 in createTimer; they must be set
     * before the first click because the timer is created only once.
     */
    public SendVerificationCodeView setCountdown(int duration, int interval) {
        this.duration = duration;
        this.interval = interval;
        return this;
    }

    public SendVerificationCodeView setStartListener(StartListener startListener) {
        this.startListener = startListener;
        return this;
    }

    public SendVerificationCodeView setTriggerChecker(TriggerChecker triggerChecker) {
        this.triggerChecker = triggerChecker;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Without a TriggerChecker, every click is ignored.
        if(running || triggerChecker == null || !triggerChecker.isTrigger()){
            return;
        }
        timer = createTimer();
        // A null timer means the duration or interval was not positive, so the click does nothing
        // and running stays false.
        if(timer != null){
            running = true;
            if(startListener != null){
                // The listener is notified before the timer starts, so it runs before any tick
                // updates the text.
                startListener.startDownTimer();
            }
            timer.start();
        }
    }

    private CountDownTimer createTimer(){
        if(timer == null  && interval > 0 && duration > 0){
            timer = new CountDownTimer(duration * 1000, interval * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates; for example, 59,400 ms left shows 59.
                    long count = millisUntilFinished / 1000;
                    // If the tick text lacks the placeholder, ticks leave the current text
                    // unchanged.
                    if(!TextUtils.isEmpty(tickText)
                            && tickText.contains(placeholder)){
                        String data = String.format(tickText, count);
                        setText(data);
                    }
                }
                @Override
                public void onFinish() {
                    running = false;
                    setText(finishText);
                }
            };
        }
        return timer;
    }

    /**
     * Asked on each click that is not blocked by a running countdown; returning false skips the
     * countdown.
     */
    public interface TriggerChecker{
        boolean isTrigger();
    }

    /**
     * Called once for each countdown that starts, just before the timer begins.
     */
    public interface StartListener{
        void startDownTimer();
    }

}
