/*
 * Pull-to-refresh header that rotates its loading image. While the user pulls, onPullImpl turns
 * the image through its matrix around the drawable's centre. When refreshing starts it runs an
 * endless spin animation, and resetImpl clears both the animation and the matrix rotation. The
 * pivot comes from onLoadingDrawableSet, so it stays at 0, 0 until a drawable is set.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.talnobex.evcharge.R;

public class RotateLoadingLayout extends LoadingLayout {

    static final int ROTATION_ANIMATION_DURATION = 1200;

    private final Animation rotateAnimation;
    private final Matrix headerImageMatrix;
    private final boolean rotateDrawableWhilePulling;

    private float rotationPivotX, rotationPivotY;

    public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode,
                               PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // Reads the styled attribute at index 15, defaulting to true, to choose between the two
        // pull rotation modes.
        rotateDrawableWhilePulling = attrs.getBoolean(15, true);

        // MATRIX scale type is required for setImageMatrix to affect how the image is drawn.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        headerImageMatrix = new Matrix();
        imageView.setImageMatrix(headerImageMatrix);

        // Two full turns per 1200 ms cycle, around the view's own centre, restarting without end.
        rotateAnimation = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
        rotateAnimation.setDuration(ROTATION_ANIMATION_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
        if (null != imageDrawable) {
            // Half the intrinsic size, rounded: a 48 by 48 drawable gives a pivot of 24, 24. A
            // null drawable keeps the previous pivot.
            rotationPivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
            rotationPivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
        }
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        float angle;
        if (rotateDrawableWhilePulling) {
            // Linear in the pull: a scale of 1 gives 90 degrees.
            angle = scaleOfLayout * 90f;
        } else {
            // Stays at 0 until half pulled, then climbs to 180 at full pull: 0.5 gives 0, 0.75
            // gives 90 and 1 gives 180.
            angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
        }

        headerImageMatrix.setRotate(angle, rotationPivotX, rotationPivotY);
        imageView.setImageMatrix(headerImageMatrix);
    }

    @Override
    protected void refreshingImpl() {
        // The matrix rotation from the pull stays in place; the animation spins the whole view on
        // top of it.
        imageView.startAnimation(rotateAnimation);
    }

    @Override
    protected void pullToRefreshImpl() {
        // NO-OP
    }

    @Override
    protected void releaseToRefreshImpl() {
        // NO-OP
    }

    @Override
    protected void resetImpl() {
        imageView.clearAnimation();
        resetImageRotation();
    }

    private void resetImageRotation() {
        if (null != headerImageMatrix) {
            headerImageMatrix.reset();
            imageView.setImageMatrix(headerImageMatrix);
        }
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.default_ptr_rotate;
    }

}
