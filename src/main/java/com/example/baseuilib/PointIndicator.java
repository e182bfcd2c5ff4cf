/*
 * Draws a horizontal row of maxPoint filled circles, painting the one at index currentPoint in the
 * selected color and the rest in the normal color. The view sizes itself to fit the circles, the
 * gaps and the padding. Each setter stores its value and then schedules a redraw through refresh.
 */
package com.example.baseuilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点指示器
 */

public class PointIndicator extends View {

    //最多点数
    private int maxPoint = 3;
    //当前选中的点
    private int currentPoint = 0;
    //选中颜色
    private int selectedColor = 0xffffffff;
    //一般颜色
    private int normalColor = 0xffff00ff;
    //画笔
    private Paint paint;
    //半径
    private int pointRadius = 5;
    //距离
    private int divide = 3;

    public PointIndicator(Context context) {
        super(context);
        init();
    }

    /**
     * Reads the XML attributes before calling init, so the Paint is created whichever constructor
     * runs. Radius and gap come back as pixels from dimension values, while the fallbacks 5 and 3
     * are raw pixels.
     */
    public PointIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PointIndicator);
        maxPoint = attributes.getInt(R.styleable.PointIndicator_maxPoint,3);
        currentPoint = attributes.getInt(R.styleable.PointIndicator_currentPoint,0);
        normalColor = attributes.getColor(R.styleable.PointIndicator_normalColor,Color.GRAY);
        selectedColor = attributes.getInt(R.styleable.PointIndicator_selectedColor,Color.WHITE);
        pointRadius = attributes.getDimensionPixelSize(R.styleable.PointIndicator_pointRadius,5);
        divide = attributes.getDimensionPixelSize(R.styleable.PointIndicator_divDistance,3);
        attributes.recycle();
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored. With radius 5, three points, gap 3 and no
        // padding, the width is 5*2*3 + 2*3 = 36 and the height is 10.
        setMeasuredDimension(getPaddingLeft()+getPaddingRight()+pointRadius*2*maxPoint + (maxPoint-1)*divide,pointRadius*2+getPaddingTop()+getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centers start one radius in from the padding and move by one diameter plus the gap, so
        // radius 5 and gap 3 give centers at 5, 18 and 31.
        float xStar =pointRadius+getPaddingLeft();
        float yStar = pointRadius + getPaddingTop();
        for (int i = 0; i < maxPoint; i++) {
            // A currentPoint outside 0 to maxPoint-1 matches no index, so every circle is drawn in
            // the normal color.
            paint.setColor(i==currentPoint?selectedColor:normalColor);
            canvas.drawCircle(xStar,yStar,pointRadius,paint);
            xStar+=pointRadius*2+divide;
        }
    }

    private void refresh(){
        invalidate();
    }

    public int getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(int maxPoint) {
        this.maxPoint = maxPoint;
        refresh();
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
        refresh();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        refresh();
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        refresh();
    }
}
