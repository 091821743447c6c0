/*
 * Waits out a countdown and, when it ends, shows a tutorial overlay pointing at one message row's
 * target view, with its intro text taken from the adapter's context.
 */
package unnamed;

import android.os.CountDownTimer;

import com.brarelia.wizard.app.R;

public class ClickHintTimer extends CountDownTimer {
  public final MessageListAdapter host;
  public final MessageViewHolder holder;

  public ClickHintTimer(MessageListAdapter host, long millisInFuture, long countDownInterval, MessageViewHolder holder) {
    super(millisInFuture, countDownInterval);
    this.host = host;
    this.holder = holder;
  }

  /**
   * Intermediate ticks are ignored; only the end of the countdown has an effect.
   */
  @Override
  public void onTick(long millisUntilFinished) {
  }

  @Override
  public void onFinish() {
    // host.context must be a BaseActivity, or this cast throws ClassCastException when the timer
    // finishes.
    new TutorialView.Builder((BaseActivity) host.context)
        .enableDotAnimation(false)
        .setGravity(Gravity.CENTER)
        .setSize(SizeMode.NORMAL)
        .enableFadeAnimation(true)
        .setTargetClickable(false)
        .setIntroText(host.context.getString(R.string.click_for_messaging_intro))
        .setShape(Shape.RECTANGLE)
        .setTarget(holder.targetView)
        .setTutorialId("6")
        .show();
  }
}
