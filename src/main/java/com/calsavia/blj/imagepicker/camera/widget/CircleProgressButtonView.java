/*
 * Draws a round capture button and turns touches into either a photo or a timed recording. A
 * release within 500 ms takes a picture through the camera fragment held by the tap listener. A
 * longer hold lets a delayed message start recording, grow the outer circle and shrink the inner
 * one. If the finger is still down when that 150 ms animation ends, a progress arc sweeps from 0
 * to 360 degrees over maxTime seconds. Releasing cancels or finishes the recording depending on
 * minTime, and ProgressAnimatorListener finishes it when the arc completes; the pressed, recording
 * and completed flags are shared by all these callbacks.
 */
package com.calsavia.blj.imagepicker.camera.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.ImageCapture;

import app.animation.AnimationUpdateListener;
import app.binding.camera.FragmentCameraBinding;
import app.core.CallbackDispatcher;
import app.imagepicker.StyleableRes;
import listeners.ProgressUpdateListener;

import camera.PhotoCaptureCallback;

import com.calsavia.blj.imagepicker.camera.CameraActivity;
import com.calsavia.blj.imagepicker.camera.fragments.CameraFragment;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class CircleProgressButtonView extends View {

  public static final int DEFAULT_VALUE = 0;

  public Paint backgroundPaint;
  public Paint ringPaint;
  public Paint progressPaint;
  public ValueAnimator progressAnimator;
  /**
   * The plain radii are the animated current sizes; the normal ones keep the sizes from onMeasure
   * so the button can shrink back.
   */
  public float outerRadius;
  public float innerRadius;
  public float normalOuterRadius;
  public float normalInnerRadius;
  public int viewWidth;
  public int viewHeight;
  /**
   * Time of the last ACTION_DOWN, compared on release to tell a tap from a long press.
   */
  public long pressStartTime;
  public boolean pressed;
  public boolean recording;
  /**
   * Set once the arc has reached its end, telling the release handler that the finish callback
   * already ran.
   */
  public boolean completed;
  /**
   * Degrees of the progress arc, drawn clockwise from the top; reset to 0 after a full recording.
   */
  public float sweepAngle;


  /**
   * 允许设置的最大录制时间，默认为10s
   */
  public int maxTime = 10;
  /**
   * 允许设置的最短录制时长（秒）
   */
  public int minTime = 3;
  /**
   * 环形宽度
   */
  public float progressWidth = 18;
  /**
   * 环形颜色，默认为绿色
   */
  public int progressColor;

  /**
   * Message 1 is posted 500 ms after a press; unless an early release removes it, it starts
   * recording and resizes the button. With radii 75 and 56.25, the targets are 99.75 and about
   * 39.4.
   */
  public final Handler pressHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        {
          LongPressListener listener;
          if ((listener = longPressListener) != null) {
            listener.onRecordStart();
          }
          animateRadius(outerRadius, outerRadius * 1.33f, innerRadius, innerRadius * 0.7f);
        }
      }
    }
  };

  public CircleProgressButtonView(Context context) {
    super(context);
    new Handler(new NoOpMessageCallback());
    initAttributes(context, null);
  }

  public CircleProgressButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    new Handler(new NoOpMessageCallback());
    initAttributes(context, attrs);
  }

  public CircleProgressButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    new Handler(new NoOpMessageCallback());
    initAttributes(context, attrs);

  }

  public final void initAttributes(Context context, AttributeSet attrs) {

    TypedArray typedArr = context.obtainStyledAttributes(attrs,
      StyleableRes.CircleProgressButtonView);
    // These reads replace the field initializers: with no attributes, minTime becomes 0 and
    // maxTime 10.
    minTime = typedArr.getInt(StyleableRes.CircleProgressButtonView_minTime, DEFAULT_VALUE);
    maxTime = typedArr.getInt(StyleableRes.CircleProgressButtonView_maxTime, 10);
    progressWidth = typedArr.getDimension(StyleableRes.CircleProgressButtonView_progressWidth,
      12f);
    progressColor = typedArr.getColor(
      StyleableRes.CircleProgressButtonView_progressColor,
      Color.parseColor("#6ABF66")
    );
    typedArr.recycle();
    backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundPaint.setColor(Color.parseColor("#DDDDDD"));
    ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ringPaint.setColor(Color.parseColor("#FFFFFF"));
    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint.setColor(progressColor);

    progressAnimator = ValueAnimator.ofFloat(0, 360);
    // The duration is fixed here from maxTime, so 10 s gives 10000 ms; writing maxTime later does
    // not change it.
    progressAnimator.setDuration(maxTime * 1000);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    // The radii depend only on the width. A 200 px wide view gets an outer radius of 75 and an
    // inner radius of 56.25, and every measure pass resets both the current and the normal sizes.
    outerRadius = (viewWidth / 2f) * 0.75f;
    normalOuterRadius = outerRadius;
    innerRadius = outerRadius * 0.75f;
    normalInnerRadius = innerRadius;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, outerRadius, backgroundPaint);
    canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, innerRadius, ringPaint);
    if (recording) {
      progressPaint.setStrokeWidth(progressWidth);
      progressPaint.setStyle(Paint.Style.STROKE);
      // Inset by half the stroke so the arc's outer edge meets the outer circle; an outer radius
      // of 75 with width 12 puts the arc path at 69.
      float radius = outerRadius - (progressWidth / 2f);
      RectF oval = new RectF(viewWidth / 2f - radius, viewHeight / 2f - radius,
        viewWidth / 2f + radius, viewHeight / 2f + radius);
      // -90 starts the arc at twelve o'clock.
      canvas.drawArc(oval, -90, sweepAngle, false, progressPaint);
    }
  }


  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      // 0 is ACTION_DOWN: record the press and schedule the long-press message.
      case 0:
        pressed = true;
        pressStartTime = System.currentTimeMillis();
        Message msg = Message.obtain();
        msg.what = 1;
        pressHandler.sendMessageDelayed(msg, 500);
        break;
      // 1 is ACTION_UP; a release within 500 ms counts as a tap and drops the pending long-press
      // message.
      case 1:
        pressed = false;
        recording = false;
        if (System.currentTimeMillis() - pressStartTime < 500) {
          pressHandler.removeMessages(1);
          TapListener l;
          if ((l = clickListener) != null) {
            // 短按：拍照
            CameraFragment fragment = (CameraFragment) ((CallbackDispatcher) l).target;
            ImageCapture imageCapture = fragment.imageCapture;
            if (imageCapture != null) {
              CameraActivity.Companion companion = CameraActivity.Companion;
              File outputDirectory = fragment.outputDirectory;
              File photoFile = companion.createFile(outputDirectory, ".jpg");
              ImageCapture.Metadata metadata = new ImageCapture.Metadata();
              // Output from any camera other than the back one is mirrored.
              metadata.setReversedHorizontal(!fragment.isBackCamera);
              ImageCapture.OutputFileOptions options =
                new ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build();
              ExecutorService cameraExecutor = fragment.cameraExecutor;
              CameraFragment.device.takePicture(imageCapture, options, cameraExecutor,
                new PhotoCaptureCallback(photoFile, fragment));
              if (Build.VERSION.SDK_INT >= 23) {
                FragmentCameraBinding binding = fragment.binding;
                // flash the screen white for a moment, as a shutter effect
                FrameLayout container = binding.rootView;
                container.postDelayed(() -> {
                  container.setForeground(new ColorDrawable(Color.WHITE));
                  container.postDelayed(() -> container.setForeground(null), 50L);
                }, 100L);
              }
            }
          }
        } else {
          // Long press released: shrink back to the normal sizes.
          animateRadius(outerRadius, normalOuterRadius, innerRadius, normalInnerRadius);
          // Elapsed time is cut to whole seconds, so with minTime 3 a release at 2999 ms cancels
          // and one at 3000 ms finishes. If the arc already completed, ProgressAnimatorListener
          // has sent the finish, so neither callback repeats here.
          if (progressAnimator != null && progressAnimator.getCurrentPlayTime() / 1000 < minTime
            && !completed) {
            LongPressListener l;
            if ((l = longPressListener) != null) {
              l.onRecordCancel();
            }
            this.progressAnimator.cancel();
          } else {
            LongPressListener l;
            if ((l = longPressListener) != null) {
              if (!completed) {
                l.onRecordFinish();
              }
            }
          }
        }
    }

    // Every event is consumed so the view keeps getting the rest of the gesture, including the up
    // event.
    return true;
  }

  public final void animateRadius(float outerRadiusStart, float outerRadiusEnd, float innerRadiusStart,
    float innerRadiusEnd) {
    // Both radii change over the same 150 ms; only the inner animator's listener drives the
    // recording state.
    ValueAnimator animOuterRadius = ValueAnimator.ofFloat(outerRadiusStart, outerRadiusEnd);
    animOuterRadius.setDuration(150);
    animOuterRadius.addUpdateListener(new AnimationUpdateListener(this, DEFAULT_VALUE));
    ValueAnimator animInnerRadius = ValueAnimator.ofFloat(innerRadiusStart, innerRadiusEnd);
    animInnerRadius.setDuration(150);
    animInnerRadius.addUpdateListener(
      new ProgressUpdateListener(this, DEFAULT_VALUE | 1));
    animOuterRadius.start();
    animInnerRadius.start();
    animInnerRadius.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Hides the arc while the button is resizing.
        recording = false;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Recording starts only if the finger is still down when the grow animation ends. The same
        // listener runs after a shrink, where pressed is already false, so nothing restarts.
        if (pressed) {
          recording = true;
          completed = false;
          // Old listeners are cleared first so repeated presses don't stack callbacks on the
          // shared animator.
          progressAnimator.removeAllUpdateListeners();
          progressAnimator.removeAllListeners();
          progressAnimator.start();
          progressAnimator.addUpdateListener(
            new AnimationUpdateListener(CircleProgressButtonView.this,
              DEFAULT_VALUE | 1));
          progressAnimator.addListener(
            new ProgressAnimatorListener(CircleProgressButtonView.this));
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  public CircleProgressButtonView.TapListener clickListener;

  /**
   * 设置短按事件监听器
   *
   * @param listener 监听器实例
   */
  public void setOnClickListener(
    CircleProgressButtonView.TapListener listener) {
    // Takes a different parameter type from View's setter, so it overloads rather than replaces
    // the standard click listener.
    clickListener = listener;
  }

  public CircleProgressButtonView.LongPressListener longPressListener;

  /**
   * 设置长按事件监听器
   *
   * @param listener 监听器实例
   */
  public void setOnLongClickListener(
    CircleProgressButtonView.LongPressListener listener) {
    longPressListener = listener;
  }

  /**
   * Declares no methods; the tap path casts the listener to CallbackDispatcher instead of calling
   * it.
   */
  public interface TapListener {
  }

  public interface LongPressListener {

    void onRecordStart();

    void onRecordFinish();

    void onRecordCancel();
  }
}
