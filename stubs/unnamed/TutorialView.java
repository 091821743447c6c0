// Stand-in for the first-use overlay library: a dimmed layer with the intro text over the activity's content, shown once per tutorial id, gone on a click;
// asked again for an id already clicked away, it shows nothing and tells its listener at once.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TutorialView extends FrameLayout implements View.OnClickListener {

    public final Builder builder;
    public final SharedPreferences shownIds;
    public int touchX = -1;
    public int touchY = -1;

    public TutorialView(Activity activity, Builder builder) {
        super(activity);
        this.builder = builder;
        shownIds = activity.getSharedPreferences("tutorials", Context.MODE_PRIVATE);
        // Unlike the library, which dims around a cut-out of the chosen shape over the target,
        // this layer dims the whole screen evenly; shape, circle and the dot and fade animation
        // flags are stored in the Builder but never read, so nothing is shaped or animated.
        setBackgroundColor(0xB0000000);
        TextView text = new TextView(activity);
        text.setText(builder.introText);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setPadding(48, 48, 48, 48);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setOnClickListener(this);
    }

    // Keeps where the finger went down, to tell whether a click fell on the target.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = (int) event.getRawX();
        touchY = (int) event.getRawY();
        return super.onTouchEvent(event);
    }

    /**
     * dismissOnTouch is never read, so a click anywhere removes the overlay, unlike the library,
     * where that flag decides whether a touch outside the target dismisses it.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) getParent()).removeView(this);
        shownIds.edit().putBoolean(builder.tutorialId, true).apply();
        View target = builder.target;
        if (builder.targetClickable && target != null) {
            int[] at = new int[2];
            target.getLocationOnScreen(at);
            if (touchX >= at[0] && touchX < at[0] + target.getWidth()
                    && touchY >= at[1] && touchY < at[1] + target.getHeight())
                target.performClick();
        }
        if (builder.listener != null)
            builder.listener.onDismiss(builder.tutorialId);
    }

    public static class Builder {
        public final Activity activity;
        public boolean skipEnabled;
        public Gravity gravity;
        public SizeMode size;
        public CharSequence introText;
        public Shape shape;
        public boolean circle;
        public View target;
        public String tutorialId;
        public boolean targetClickable;
        public TutorialListener listener;
        public boolean dismissOnTouch;
        public boolean shadow;
        public boolean dotAnimation;
        public boolean fadeAnimation;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setSkipEnabled(boolean skipEnabled) {
            this.skipEnabled = skipEnabled;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setSize(SizeMode size) {
            this.size = size;
            return this;
        }

        public Builder setIntroText(CharSequence introText) {
            this.introText = introText;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setTutorialId(String tutorialId) {
            this.tutorialId = tutorialId;
            return this;
        }

        public Builder setTargetClickable(boolean targetClickable) {
            this.targetClickable = targetClickable;
            return this;
        }

        public Builder setListener(TutorialListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setShadow(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public Builder enableDotAnimation(boolean dotAnimation) {
            this.dotAnimation = dotAnimation;
            return this;
        }

        public Builder enableFadeAnimation(boolean fadeAnimation) {
            this.fadeAnimation = fadeAnimation;
            return this;
        }

        // Adds the overlay over the content, unless this tutorial id was clicked away before: then it
        // only tells the listener.
        public void show() {
            TutorialView view = new TutorialView(activity, this);
            if (view.shownIds.getBoolean(tutorialId, false)) {
                if (listener != null)
                    listener.onDismiss(tutorialId);
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
