// Stand-in for the FancyCoverFlow widget, which Maven Central does not serve: a Gallery that fades, greys, scales and turns the unselected items.
package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Unlike the FancyCoverFlow library, which can draw a mirrored reflection under each item and has
 * setters for it, this stub draws no reflections and offers no reflection settings.
 */
public class FancyCoverFlow extends Gallery {
    private float unselectedAlpha = 0.3f;
    private float unselectedSaturation = 1f;
    private float unselectedScale = 0.75f;
    private float scaleDownGravity = 0.5f;
    private int maxRotation = 75;
    private int actionDistance = Integer.MAX_VALUE;
    private final Camera camera = new Camera();
    private final Paint layerPaint = new Paint();
    private final ColorMatrix colorMatrix = new ColorMatrix();

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        super.setUnselectedAlpha(unselectedAlpha);
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    /** 0 scales down towards the top of an item, 1 towards its bottom. */
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    /** Distance from the centre at which an item is fully unselected; Integer.MAX_VALUE means half the flow's width. */
    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    /** -1..1: how far the child is from the centre, 0 when centred. */
    private float effect(View child) {
        float distance = actionDistance == Integer.MAX_VALUE ? getWidth() / 2f : actionDistance;
        float offset = (getWidth() / 2f - (child.getLeft() + child.getWidth() / 2f)) / Math.max(distance, 1f);
        return Math.max(-1f, Math.min(1f, offset));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float effect = effect(child), e = Math.abs(effect);
        int w = child.getWidth(), h = child.getHeight();
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1f - (1f - unselectedAlpha) * e);
        Matrix m = t.getMatrix();
        camera.save();
        camera.rotateY(maxRotation * effect);
        camera.getMatrix(m);
        camera.restore();
        m.preTranslate(-w / 2f, -h / 2f);
        m.postTranslate(w / 2f, h / 2f);
        float scale = 1f - (1f - unselectedScale) * e;
        m.postScale(scale, scale, w / 2f, h * scaleDownGravity);
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float e = Math.abs(effect(child));
        if (unselectedSaturation >= 1f || e == 0f) {
            return super.drawChild(canvas, child, drawingTime);
        }
        colorMatrix.setSaturation(1f - (1f - unselectedSaturation) * e);
        layerPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        int saved = canvas.saveLayer(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), layerPaint);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saved);
        return more;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
