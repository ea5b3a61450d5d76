// Stand-in for the private cn.vikinginc library's SwitchButton, which is not served: a CompoundButton drawn as a track and a thumb.
package cn.vikinginc.library.ui.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // a click toggles the checked state (CompoundButton.performClick)
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec),
                resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        int alpha = isEnabled() ? 255 : 128;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(isChecked() ? 0xFF4CD964 : 0xFFCCCCCC);
        paint.setAlpha(alpha);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        canvas.drawCircle(isChecked() ? getWidth() - r : r, r, r * 0.85f, paint);
    }
}
