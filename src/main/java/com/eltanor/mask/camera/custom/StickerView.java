/*
 * Shows one bitmap drawn at its own origin and measured exactly to the bitmap's size, whatever the
 * parent's specs. Each touch event records the raw pointer, and each move shifts the view by the
 * distance since the last recorded event.
 */
package com.eltanor.mask.camera.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the photo, the size of its bitmap, that follows a one-finger drag.
 */
public class StickerView extends View {
    private final Bitmap bitmap;
    private float lastX;
    private float lastY;

    public StickerView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // ACTION_DOWN only records the start. For example, a press at (10,10) followed by
            // moves to (40,30) and then (50,70) shifts the view by (30,20) and then by (10,40).
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
