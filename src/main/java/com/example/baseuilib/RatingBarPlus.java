/*
 * Draws a rating bar from two bitmaps: the background image repeated numStars times, the
 * foreground over each whole star covered by progress, and a horizontally clipped foreground for
 * the fractional part. setRating clamps the rating, then caluProgress snaps its fraction down to a
 * multiple of stepSize to get progress, which drives drawing and the listener. Outside indicator
 * mode, a tap sets the rating from where it lands and a drag shifts it from there. The star cell
 * size is shared by measuring, drawing and the touch math.
 */
package com.example.baseuilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RatingBarPlus extends View {
    Paint paint;
    Bitmap frontBitmap;
    Bitmap bgBitmap;
    float downX;
    float stepSize = 1;//点击滑动时步进的值
    float rating = 0;
    boolean isIndicator = true;
    int numStars = 1;
    int intervalSpace = 0;//间隔
    int fixMode = 1;//1.高度确定  图片原始大小  2.宽高都确定 图片伸缩
    float progress = 0;//每次的改变 都是由  rating和step导致的
    float minRating = 0;
    OnProgressCHangeListener progressCHangeListener;

    public RatingBarPlus(Context context) {
        super(context);
        init();
    }

    public RatingBarPlus(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatingBarPlus);
        stepSize = attributes.getFloat(R.styleable.RatingBarPlus_android_stepSize,1);
        rating = attributes.getFloat(R.styleable.RatingBarPlus_android_rating,0);
        isIndicator = attributes.getBoolean(R.styleable.RatingBarPlus_android_isIndicator,true);
        numStars = attributes.getInt(R.styleable.RatingBarPlus_android_numStars,1);
        intervalSpace = attributes.getDimensionPixelSize(R.styleable.RatingBarPlus_interval,0);
        fixMode = attributes.getInt(R.styleable.RatingBarPlus_fixMode,1);
        minRating = attributes.getFloat(R.styleable.RatingBarPlus_minRating,0);
        int bottomResource = attributes.getResourceId(R.styleable.RatingBarPlus_bottomImage, 0);
        bgBitmap= BitmapFactory.decodeResource(getResources(),bottomResource);
        int topResource = attributes.getResourceId(R.styleable.RatingBarPlus_topImage, 0);
        frontBitmap = BitmapFactory.decodeResource(getResources(),topResource);
        attributes.recycle();
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        mDrawableWidth = bgBitmap!=null?bgBitmap.getWidth():0;
        mDrawableHeight = bgBitmap!=null?bgBitmap.getHeight():0;
        caluProgress();
    }

    //计算progress
    private void caluProgress() {
        // Float.toString keeps the decimal digits the float prints as, so 2.7 splits into 2 and
        // 0.7. With stepSize 0.5, 0.7/0.5 rounds down to 1 step, so progress is 1*0.5+2 = 2.5. A
        // stepSize of 0 makes this divide throw ArithmeticException.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(rating));
        BigDecimal[] bigDecimals = bigDecimal.divideAndRemainder(new BigDecimal(1));
        int rate = bigDecimals[1].divide(new BigDecimal(Float.toString(stepSize)), 0, RoundingMode.DOWN).intValue();//rating的小数可以被几个步进分
        float progress = rate*stepSize+(int)rating;
        // The listener fires only when the snapped value changes; during construction it is still
        // null.
        if (progressCHangeListener!=null&&progress!=this.progress){
            progressCHangeListener.onchange(progress);
        }
        this.progress = progress;
    }


    /**
     * Size of one star cell in pixels, taken from the background bitmap in init and setBgBitmap,
     * rescaled by onMeasure under fixMode 2, and read by onDraw and the touch math.
     */
    int mDrawableWidth = 0;
    int mDrawableHeight = 0;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int measureWidth, measureHeight;//最后设置到view的宽和高
        if (heightMode!=MeasureSpec.EXACTLY){//没有设置high
            measureHeight = mDrawableHeight+getPaddingTop()+getPaddingBottom();
        } else {//设置了high
            measureHeight = heightSize;
            // The star height becomes the content height and the width keeps the bitmap's aspect
            // ratio: a 40x20 bitmap with exact height 50 and padding 5+5 gives 80 by 40 cells.
            if (fixMode==2){//宽高都确定 图片伸缩
                int high = measureHeight-getPaddingTop()-getPaddingBottom();
                int wide = (int) (mDrawableWidth*(high/(float)mDrawableHeight));
                mDrawableWidth = wide;
                mDrawableHeight = high;
            }
        }
        // Without an exact width the bar wraps its stars: three 20px stars with a 4px interval
        // take 60+8 = 68px plus padding.
        if (widthMode!=MeasureSpec.EXACTLY)//没有设置width
            measureWidth = mDrawableWidth*numStars+getPaddingLeft()+getPaddingRight()+intervalSpace*(numStars-1);
        else
            measureWidth = widthSize;
        setMeasuredDimension(measureWidth,measureHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < numStars; i++) {
            int left = getPaddingLeft()+i*mDrawableWidth+i*intervalSpace;
            int top = getPaddingTop();
            int bottom = top+mDrawableHeight;
            int right = left+mDrawableWidth;
            Rect rect = new Rect(left, top, right, bottom);
            canvas.drawBitmap(bgBitmap,null, rect, paint);
        }

        // Draws floor(progress) full foreground stars; progress 2.5 gives indices 0 and 1.
        for (int i = 0; i <= progress-1; i++) {
            int left = getPaddingLeft()+i*mDrawableWidth+i*intervalSpace;
            int top = getPaddingTop();
            int bottom = top+mDrawableHeight;
            int right = left+mDrawableWidth;
            Rect rect = new Rect(left, top, right, bottom);
            canvas.drawBitmap(frontBitmap,null, rect, paint);
        }

        //画截取出来的图片
        int widthBitmap = (int) ((progress%1)*frontBitmap.getWidth());//要截取的图片的宽度
        // The same fraction of the foreground bitmap's width is copied and scaled into that
        // fraction of the cell, so the partial star keeps its proportions when cells were resized.
        // A whole-number progress gives zero width and nothing shows.
        int widthView = (int) ((progress%1)*mDrawableWidth);//按比例应该显示的宽度

        // The partial star sits in the cell after the last whole one; (int)rating and
        // (int)progress name the same cell because snapping only lowers the fraction.
        int left = getPaddingLeft()+(int)rating*(mDrawableWidth+intervalSpace);
        int top = getPaddingTop();
        int bottom = top+mDrawableHeight;
        int right = left+widthView;

        Rect rect = new Rect(left, top, right, bottom);
        Rect rectBitmap=new Rect(0,0,widthBitmap,frontBitmap.getHeight());
        canvas.drawBitmap(frontBitmap,rectBitmap, rect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In indicator mode the event is not consumed, so the parent gets to handle the touch.
        if (isIndicator)
            return false;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The down position is the first anchor; each move is measured from the last point.
                downX = event.getX();
                //判断落点所在哪个位置
                changeRating(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset from the last point is counted in star widths and then halved. For
                // example, 40px to the right with 20px stars gives f = -1, which raises the rating
                // by 1.
                float f = (downX-event.getX())/mDrawableWidth;
                f/=2;
                setRating(rating-f);
                downX = event.getX();
                break;
        }
        // Consuming ACTION_DOWN keeps the following moves coming to this view.
        return true;
    }




    private void changeRating(float x) {
        //判断落点所在哪个位置
        int i = (int) ((x-getPaddingLeft())/(intervalSpace+mDrawableWidth));
        float f = x-getPaddingLeft()-(intervalSpace+mDrawableWidth)*i;
        f/=(mDrawableWidth+0.f);
        if (f>1)f=1f;
        else {
            // Rounds to the nearest step: with stepSize 0.5 and f 0.8, the remainder 0.3 exceeds
            // 0.25, so f becomes 0.5+0.5 = 1.
            float remainder = f%stepSize;
            f =(int)(f/stepSize)*stepSize;
            if (remainder>(stepSize/2.f))f+=stepSize;
        }
        setRating(i+f);
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
        caluProgress();
        invalidate();
    }

    public void setRating(float rating) {
        // minRating is checked first, so if it exceeds numStars the rating ends at numStars.
        // Touches left of the padding give negative values that this floor lifts.
        if (rating<minRating)
            rating = minRating;
        if (rating>numStars)
            rating = numStars;
        this.rating = rating;
        caluProgress();
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        isIndicator = indicator;
        setFocusable(!isIndicator);
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        requestLayout();
    }

    public void setBgBitmap(Bitmap bgBitmap) {
        this.bgBitmap = bgBitmap;
        // Resets the cell size to the new bitmap's own size, dropping any fixMode 2 scaling until
        // the next measure pass redoes it.
        mDrawableWidth = bgBitmap!=null?bgBitmap.getWidth():0;
        mDrawableHeight = bgBitmap!=null?bgBitmap.getHeight():0;
        requestLayout();
        invalidate();
    }

    public void setFrontBitmap(Bitmap frontBitmap) {
        this.frontBitmap = frontBitmap;
        invalidate();
    }

    public void setIntervalSpace(int intervalSpace) {
        this.intervalSpace = intervalSpace;
        requestLayout();
    }

    public float getProgress() {
        return progress;
    }

    public void setOnProgressCHangeListener(OnProgressCHangeListener progressCHangeListener) {
        this.progressCHangeListener = progressCHangeListener;
    }

    public interface OnProgressCHangeListener {
        void onchange(float progress);
    }
}
