/*
 * Camera preview overlay drawn over a fixed area sized from Device's getMeticsW and getMeticsH. It
 * shades everything outside a visible rectangle, outlines that rectangle, and can add a thirds
 * grid, a mask bitmap, a watermark bitmap and a watermark text read from an MPhotoMark. Callers
 * set the rectangle, the paints and the overlay content through the setters, and onDraw reads all
 * of them on each pass in a fixed order. Some setters redraw at once, while others only update
 * state for the next draw.
 */
package com.daltetia.tzpz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.mdx.framework.utility.Device;
import com.daltetia.tzpz.proto.MPhotoMark;

public class CameraGrid extends View {
    private Paint mPaint;
    private Paint mPaintBorder;
    private Paint mPaintInVisible;
    private Paint mPaintFont;

    /**
     * Height minus width of the draw area, set by onDraw only when the area is taller than it is
     * wide; it stays 0 until the first draw.
     */
    private int topBannerWidth = 0;
    int widthScreen = 0;
    int heightScreen = 0;
    /**
     * Region left unshaded; every watermark position is an offset from its top-left corner, and it
     * starts as the whole draw area.
     */
    private Rect mRectVisible;

    private MPhotoMark waterFont = null;
    private Point fontP = new Point();
    private int wordsArea = T_LEFT ;

    public MPhotoMark getWaterFont() {
        return waterFont;
    }

    /**
     * postInvalidate lets this setter be called from a thread other than the UI thread.
     */
    public void setWaterFont(MPhotoMark waterFont) {
        this.waterFont = waterFont;
        postInvalidate() ;
    }

    public int getWordsArea() {
        return wordsArea;
    }

    public void setWordsArea(int wordsArea) {
        this.wordsArea = wordsArea;
        invalidate() ;
    }

    private boolean showGrid = true;
    private boolean showFrame = false;

    private Bitmap maskBitmap = null;

    private int inVisibleAlpha = Integer.MAX_VALUE;
    private int inVisibleColor = 0xff000000;

    private int borderSize = 0;
    private int borderColor = 0;
    private int borderAlpha = 30;
    private Bitmap mFontBitmap = null;

    /**
     * 水印在左上角
     */
    public static final int T_LEFT = 1 ;
    /**
     * 水印在右上角
     */
    public static final int T_RIGHT = 2 ;
    /**
     * 水印在左下角
     */
    public static final int B_LEFT = 3 ;
    /**
     * 水印在右下角
     */
    public static final int B_RIGHT = 4 ;
    /**
     * 水印在图片的居中偏上位置
     */
    public static final int C_CENTER = 5 ;

    public CameraGrid(Context context) {
        this(context , null) ;
    }

    public CameraGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Paints are built from the field defaults declared above, so the setters further down must
     * update both the field and its paint to keep them in step.
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(120);
        mPaint.setStrokeWidth(1);

        heightScreen =  Device.getMeticsH();
        widthScreen = Device.getMeticsW();

        mRectVisible = new Rect(0, 0, widthScreen, heightScreen);

        mPaintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBorder.setColor(borderColor);
        mPaintBorder.setStyle(Style.STROKE);
        // A stroke width of 0 draws a hairline on Android, so the outline shows even before
        // setBorderSize is called.
        mPaintBorder.setStrokeWidth(borderSize);
        mPaintBorder.setAlpha(borderAlpha);

        mPaintInVisible = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintInVisible.setColor(inVisibleColor);
        mPaintInVisible.setStyle(Style.FILL);
        mPaintInVisible.setAlpha(inVisibleAlpha);

        mPaintFont = new Paint();
        mPaintFont.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Example: an area 1080 wide by 1920 high gives 840; when the width is at least the
        // height, the value from an earlier draw is kept.
        if (widthScreen < heightScreen) {
            topBannerWidth = heightScreen - widthScreen;
        }

        canvas.save();
        // With the grid on, the bottom, left and right bands start or stop one pixel away from the
        // rectangle, leaving a one-pixel unshaded strip along those edges; without the grid, the
        // four bands meet the rectangle exactly.
        if (showGrid) {
            canvas.drawRect(0, 0, widthScreen, mRectVisible.top, mPaintInVisible);
            canvas.drawRect(0, mRectVisible.bottom + 1, widthScreen,heightScreen, mPaintInVisible);
            canvas.drawRect(0, mRectVisible.top, mRectVisible.left - 1,
                    mRectVisible.bottom + 1, mPaintInVisible);
            canvas.drawRect(mRectVisible.right + 1, mRectVisible.top, widthScreen,
                    mRectVisible.bottom + 1, mPaintInVisible);
        } else {
            canvas.drawRect(0, 0, widthScreen, mRectVisible.top, mPaintInVisible);
            canvas.drawRect(0, mRectVisible.bottom, widthScreen,heightScreen, mPaintInVisible);
            canvas.drawRect(0, mRectVisible.top, mRectVisible.left,
                    mRectVisible.bottom, mPaintInVisible);
            canvas.drawRect(mRectVisible.right, mRectVisible.top, widthScreen,
                    mRectVisible.bottom, mPaintInVisible);
        }

        canvas.drawRect(mRectVisible, mPaintBorder);
        canvas.restore();

        if (showGrid) {
            // draw vertical two lines
            canvas.save();
            // The lines split the whole draw area into thirds, not the visible rectangle; for a
            // width of 1080 they fall at x 360 and 720.
            canvas.drawLine(widthScreen / 3, 0, widthScreen / 3, heightScreen,
                    mPaint);
            canvas.drawLine(widthScreen * 2 / 3, 0, widthScreen * 2 / 3,
                    heightScreen, mPaint);
            // draw horizontal two lines
            canvas.drawLine(0, heightScreen / 3, widthScreen, heightScreen / 3,
                    mPaint);
            canvas.drawLine(0, heightScreen * 2 / 3, widthScreen,
                    heightScreen * 2 / 3, mPaint);
            canvas.restore();
        }

        // Order matters: the mask is drawn first, then the watermark bitmap, then the text, each
        // painted over the one before.
        DrawBitmap(canvas,maskBitmap,showFrame);
        DrawBitmap(canvas,mWaterBitmap,showWater);
        if (showWater && waterFont != null){
            canvas.save();
            // wordsColor must be hex digits without the leading hash; parseColor throws
            // IllegalArgumentException on any other form, and the Float.valueOf calls below throw
            // NumberFormatException on non-numeric strings.
            mPaintFont.setColor(Color.parseColor("#" + waterFont.wordsColor));
            // wordsAlpha is a fraction from 0 to 1; for example, 0.5 gives an alpha of 127.
            mPaintFont.setAlpha((int)(Float.valueOf(waterFont.wordsAlpha)*255));
            // wordsSize is measured in thousandths of the draw width; 40 on an area 1080 wide
            // gives 43.2 px.
            mPaintFont.setTextSize(Float.valueOf(waterFont.wordsSize)*widthScreen/1000);
            Paint.FontMetrics fm = mPaintFont.getFontMetrics();
            int lineHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);

            Rect frect=new Rect();
            mPaintFont.getTextBounds(waterFont.words, 0, waterFont.words.length(), frect);

            // Position comes from the mark's wordsArea string, parsed with Integer.valueOf. fontP
            // is an offset inside the visible rectangle, and its y is the text baseline. A value
            // that matches no case leaves fontP as the last draw set it, which starts at 0,0.
            switch (Integer.valueOf(waterFont.wordsArea)){
                case C_CENTER :
                    mPaintFont.setTextAlign(Align.CENTER);
                    fontP.x = this.getRectVisibleSize().x / 2;
                    // Centres the text band in the middle third: a height of 1080 and a text
                    // height of 40 give (360 - 40) / 2 + 360 = 520.
                    fontP.y = (getRectVisibleSize().y/3 - (frect.bottom-frect.top))/2 + getRectVisibleSize().y / 3;
                break;
                case B_LEFT :
                    mPaintFont.setTextAlign(Align.LEFT);
                    fontP.x = 0 ;
                    fontP.y = getRectVisibleSize().y  ;
                break;
                case T_LEFT :
                    mPaintFont.setTextAlign(Align.LEFT);
                    fontP.x = 0 ;
                    // Placing the baseline at the text's height puts the top of the glyphs near
                    // the rectangle's top edge.
                    fontP.y = frect.bottom - frect.top;
                    break;
                case T_RIGHT :
                    mPaintFont.setTextAlign(Align.LEFT);
                    // Right-aligned with a 5 px margin; text wider than the rectangle falls back
                    // to x 0.
                    fontP.x = frect.right - frect.left >  getRectVisibleSize().x  ?
                            0 :  getRectVisibleSize().x - (frect.right - frect.left) - 5;
                    fontP.y = frect.bottom - frect.top ;
                break;
                case B_RIGHT :
                    mPaintFont.setTextAlign(Align.LEFT);
                    // Both x and y are pulled in by the font's bottom extent so the text clears
                    // the right and bottom edges.
                    fontP.x = frect.right - frect.left >  getRectVisibleSize().x  ?
                            0 :  getRectVisibleSize().x - (frect.right - frect.left)
                            - (int) Math.ceil(fm.bottom)   ;
                    fontP.y = getRectVisibleSize().y - (int) Math.ceil(fm.bottom);
            }

            canvas.drawText(waterFont.words, mRectVisible.left + fontP.x, mRectVisible.top + fontP.y, mPaintFont);
            canvas.restore();
        }

    }

    /**
     * Stretches the bitmap to exactly the visible rectangle's width and height, scaling each axis
     * on its own so the aspect ratio can change, and draws it at the rectangle's top-left. For
     * example, a 540 by 720 bitmap placed in a 1080 by 1080 rectangle scales by 2 and 1.5. A new
     * scaled bitmap is created on every call.
     */
    public void DrawBitmap(Canvas canvas, Bitmap bitmap, boolean isshow){
        if (isshow && bitmap != null) {
            canvas.save();
            // 计算缩放比例
            Matrix matrix = new Matrix();
            float scaleH = (float) getRectVisibleSize().y / bitmap.getHeight();
            float scaleW = (float) getRectVisibleSize().x / bitmap.getWidth();
            matrix.postScale(scaleW, scaleH); // 长和宽放大缩小的比例
            Bitmap aspectBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            canvas.drawBitmap(aspectBitmap, getmRectVisible().left, getmRectVisible().top, new Paint());
            canvas.restore();
        }

    }

    public boolean isShowGrid() {
        return showGrid;
    }

    /**
     * Does not invalidate, so the change shows only on the next redraw; setShowFrame,
     * setBorderSize, setBorderColor, setBorderAlpha and setInVisibleAlpha behave the same way.
     */
    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }


    /**
     * Meaningful only after onDraw has run at least once.
     */
    public int getTopWidth() {
        return topBannerWidth;
    }

    public boolean isShowFrame() {
        return showFrame;
    }

    public void setShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
        invalidate();
    }

    public int getInVisibleAlpha() {
        return inVisibleAlpha;
    }

    public void setInVisibleAlpha(int inVisibleAlpha) {
        this.inVisibleAlpha = inVisibleAlpha;
        mPaintInVisible.setAlpha(inVisibleAlpha);
    }

    public int getInVisibleColor() {
        return inVisibleColor;
    }

    public void setInVisibleColor(int inVisibleColor) {
        this.inVisibleColor = inVisibleColor;
        mPaintInVisible.setColor(inVisibleColor);
        // setColor replaces the paint's alpha with the colour's own, so the stored alpha is
        // applied again afterwards.
        mPaintInVisible.setAlpha(inVisibleAlpha);
        postInvalidate() ;
    }

    public Rect getmRectVisible() {
        return mRectVisible;
    }

    /**
     * Stores the given Rect object itself, and getmRectVisible returns that same object, so
     * changing it from outside moves the overlay on the next draw.
     */
    public void setmRectVisible(Rect mRectVisible) {
        this.mRectVisible = mRectVisible;
        invalidate();
    }

    public int getBorderSize() {
        return borderSize;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
        mPaintBorder.setStrokeWidth(borderSize);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        mPaintBorder.setColor(borderColor);
        // Reapplies the stored alpha after setColor, as setInVisibleColor does.
        mPaintBorder.setAlpha(borderAlpha);
    }

    public int getBorderAlpha() {
        return borderAlpha;
    }

    public void setBorderAlpha(int borderAlpha) {
        this.borderAlpha = borderAlpha;
        mPaintBorder.setAlpha(borderAlpha);
    }

    /**
     * Builds a new Point holding the rectangle's width and height on each call.
     */
    public Point getRectVisibleSize(){
        return new Point(mRectVisible.right - mRectVisible.left,mRectVisible.bottom - mRectVisible.top);    }

    public Bitmap getFontBitmap(){
        return mFontBitmap;
    }

    public void setFontBitmap(Bitmap bit){
        mFontBitmap = bit;
        invalidate();
    }

    private boolean showWater = false;
    private Bitmap mWaterBitmap = null;
    private boolean showWaterFont = false;

    public boolean isShowWater() {
        return showWater;
    }

    public void setShowWater(boolean showWater) {
        this.showWater = showWater;
        invalidate();
    }

    public Bitmap getWaterBitmap() {
        return mWaterBitmap;
    }

    public void setWaterBitmap(Bitmap waterBitmap) {
        this.mWaterBitmap = waterBitmap;
        invalidate();
    }

    public boolean isShowWaterFont() {
        return showWaterFont;
    }

    public void setShowWaterFont(boolean showWaterFont) {
        this.showWaterFont = showWaterFont;
        invalidate();
    }
}
