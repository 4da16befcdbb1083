/*
 * Draws a ring chart. updateData stores parallel lists of slice fractions, colors and labels plus
 * two center strings, then init re-measures the longest label and invalidate triggers onDraw.
 * Every position is derived from one margin, xOffset + yOffset plus the label bounds, added on
 * each side of the pie, and onMeasure uses that margin when sizing for wrap_content. onDraw fills
 * slices clockwise from angle 0, gets each slice's mid-arc point from dealPoint and passes it to
 * dealRateText for a two-segment leader line and label; a background-colored circle then covers
 * the middle and the two center strings go over it. One Paint is shared, and each step resets the
 * color, style, size or alignment it needs.
 */
package com.fennolia.base.weight.statisticalview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennolia.homanager.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PieView extends View {
    /**
     * data list param
     */
    private List<Integer> mColorList = new ArrayList<>();
    /**
     * Each entry is a slice's share of the whole circle, so 0.3 spans (int)(0.3 * 360) = 108
     * degrees; onDraw reads mColorList, and mMarkList when it is non-empty, at the same index, so
     * those lists need at least as many entries.
     */
    private List<Float> mRateList = new ArrayList<>();
    /**
     * draw param
     */
    private Paint mPaint;
    /**
     * context for attrs
     */
    private Context mContext;
    /**
     * config param
     */
    private boolean isShowRateText = true;
    /**
     * Pie radius in pixels, 140px at density 2; the covering circle drawn in onDraw has radius /
     * 1.5, about 93px.
     */
    private float radius;
    /**
     * Radius of the white dot drawn at each label anchor; init sets it from 0dp, which gives 0.
     */
    private int centerPointRadius;
    /**
     * xOffset is the length of a leader line's horizontal leg and yOffset the length of its
     * diagonal leg on each axis; both also form part of the margin around the pie.
     */
    private int xOffset, yOffset;
    private int paintPosition;
    /**
     * Text size in force when init measures the longest label into textRect.
     */
    private float showRateSize;
    private int startAngle = 0;
    private int offset = 0;//弧与弧间隔，可动态调节
    private String mCenterText = "";//总数描述
    private String mCenterNum = "";//总数
    /**
     * 标注
     */
    private Rect textRect;
    /**
     * Labels by slice index; when empty, textRect keeps zero size and dealRateText draws lines
     * with no text.
     */
    private List<String> mMarkList = new ArrayList<>();

    private Point lastPoint;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the context for the color and dimension lookups that onDraw makes on every draw.
     */
    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Uses the system-wide Resources rather than this view's context.
     */
    private static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * For example 70dp at density 2.0 gives 140px; callers that store an int drop the fraction.
     */
    private static float dpToPx(float dp) {
        return dp * getScreenDensity();
    }

    /**
     * 设置假数据，供测试
     */
    private void initData() {
        float[] mData = {30.0f, 40.0f, 15.0f, 15.0f};
        int[] colors = {Color.RED, Color.BLUE, Color.YELLOW, Color.GRAY};
        for (int i = 0; i < mData.length; i++) {
            mRateList.add(mData[i] / 100f);
            mColorList.add(colors[i]);
        }
    }

    /**
     * Recreates the Paint on every call, so color, alignment and text size return to these
     * defaults and labels are measured at showRateSize.
     */
    private void init() {
        radius = dpToPx(70);
        centerPointRadius = (int) dpToPx(0);
        xOffset = (int) dpToPx(20f);
        yOffset = (int) dpToPx(5f);
        showRateSize = dpToPx(12f);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(showRateSize);
        textRect = new Rect();
        // This only runs from updateData, because the lists are empty during construction.
        // A copy of the labels is sorted, so the caller's list keeps its order and labels line up
        // with slices by index. The sort leaves the longest label last, and its bounds set the
        // text margin. With no labels the margin holds no text.
        if (mRateList.size() > 0 && mMarkList.size() > 0) {
            textRect = new Rect();
            List<String> sortedMarks = new ArrayList<>(mMarkList);
            Collections.sort(sortedMarks, new SortByLengthComparator());//按长度从短到长排列
            // Collections.sort is stable, so when two labels share the greatest length, the one
            // later in the caller's list is measured.
            String longestMark = sortedMarks.get(sortedMarks.size() - 1);
            mPaint.getTextBounds(longestMark, 0, longestMark.length(), textRect);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call records a size that setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Under AT_MOST the view asks for the diameter plus padding terms plus the margin on both
        // sides; at density 2 with a 30px-high label that is 280 + 2 * (40 + 10 + 30) = 440 before
        // padding. Other modes take the spec size as given.
        if (heightMode == MeasureSpec.AT_MOST) {//wrap-content
            height = (int) (radius * 2f) + centerPointRadius * 2 + getPaddingLeft() + getPaddingRight() + (xOffset + yOffset + textRect.height()) * 2;
        } else {
            height = heightSize;
        }

        if (widthMode == MeasureSpec.AT_MOST) {//wrap-content
            width = (int) (radius * 2f) + centerPointRadius * 2 + getPaddingLeft() + getPaddingRight() + (xOffset + yOffset + textRect.width()) * 2;
        } else {
            width = widthSize;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The pie's box is inset by the margin on each axis, so its center lies at radius +
        // centerPointRadius + margin; the half tests in dealRateText and the center drawing below
        // recompute that same point.
        RectF pieRect = new RectF(centerPointRadius + 0 + (xOffset + yOffset + textRect.width()),
                centerPointRadius + 0 + (xOffset + yOffset + textRect.height()),
                radius * 2f + centerPointRadius + (xOffset + yOffset + textRect.width()),
                radius * 2f + centerPointRadius + (xOffset + yOffset + textRect.height()));
        // dealPoint appends one point per slice, so index i holds slice i's anchor.
        List<Point> pointList = new ArrayList<>();
        startAngle = 0;
        for (int i = 0; i < mRateList.size(); i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorList.get(i));
            // The sweep is the fraction times 360, truncated to whole degrees, less offset; rates
            // 0.3 and 0.4 give slices from 0 to 108 and 108 to 252 degrees, clockwise from the
            // positive x axis.
            canvas.drawArc(pieRect, startAngle, (int) (mRateList.get(i) * 360) - offset, true, mPaint);
            if (isShowRateText) {
                // Passing half the sweep makes the end of the measured arc the slice's angular
                // midpoint, 54 degrees for a first slice of 0.3, where the leader line starts.
                dealPoint(pieRect, startAngle, (mRateList.get(i) * 360 - offset) / 2f, pointList);
                Point point = pointList.get(i);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(point.x, point.y, centerPointRadius, mPaint);

                dealRateText(canvas, point, i, pointList);
            }
            // startAngle is reset at the start of each draw, so every redraw begins at the same
            // angle.
            startAngle += (int) (mRateList.get(i) * 360);
        }
        // Filling a circle of radius / 1.5 at the pie center in the background color leaves only a
        // ring of the slices visible.
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_bg));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(radius + centerPointRadius + (xOffset + yOffset + textRect.width()),
                radius + centerPointRadius + (xOffset + yOffset + textRect.height()), radius / 1.5F, mPaint);

        mPaint.setColor(ContextCompat.getColor(mContext, R.color.c_333333));
        mPaint.setTextSize(mContext.getResources().getDimension(R.dimen.dp_14));
        // Both strings are centered on the pie's x; the description's baseline sits dp_14 below
        // the center and the number's dp_14 / 2 above it, so the number appears above the
        // description.
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mCenterText, radius + centerPointRadius + (xOffset + yOffset + textRect.width())
                , radius + centerPointRadius + (xOffset + yOffset + textRect.height()) + mContext.getResources().getDimension(R.dimen.dp_14)
                , mPaint);

        mPaint.setTextSize(mContext.getResources().getDimension(R.dimen.dp_18));
        canvas.drawText(mCenterNum, radius + centerPointRadius + (xOffset + yOffset + textRect.width())
                , radius + centerPointRadius + (xOffset + yOffset + textRect.height()) - mContext.getResources().getDimension(R.dimen.dp_14) / 2f//上移一些
                , mPaint);
    }

    /**
     * 画标注
     *
     * @param canvas
     * @param point
     * @param position
     */
    private void dealRateText(Canvas canvas, Point point, int position, List<Point> pointList) {
        if (position == 0) {
            lastPoint = pointList.get(0);
        } else {
            lastPoint = pointList.get(position - 1);
        }

        // pts holds two segments for drawLines: from the anchor to a corner yOffset away on both
        // axes, then horizontally from that corner to the text start xOffset from the anchor.
        float[] pts = new float[8];
        pts[0] = point.x;
        pts[1] = point.y;
        // Anchors at or right of the center x get left-aligned text running outward, the rest
        // right-aligned text. At density 2, anchor (300, 100) with center (250, 220) gives
        // segments (300, 100) to (310, 90) and (310, 90) to (340, 90), with text starting at x
        // 340.
        if (point.x >= radius + centerPointRadius + (xOffset + yOffset + textRect.width())) {//[*line*|| )...
            //右半部分
            mPaint.setTextAlign(Paint.Align.LEFT);
            pts[6] = point.x + xOffset;

            // Screen y grows downward, so y at or above the center's y is the upper half and the
            // line bends up by yOffset; below it bends down.
            if (point.y <= radius + centerPointRadius + (xOffset + yOffset + textRect.height())) {//*line*
                //右上半部分
                pts[2] = point.x + yOffset;
                pts[3] = point.y - yOffset;

                pts[4] = point.x + yOffset;
                pts[5] = point.y - yOffset;

                pts[7] = point.y - yOffset;
            } else {//)..[*line*
                //右下半部分
                pts[2] = point.x + yOffset;
                pts[3] = point.y + yOffset;

                pts[4] = point.x + yOffset;
                pts[5] = point.y + yOffset;

                pts[7] = point.y + yOffset;
            }
        } else {   //[(|| *line*...
            mPaint.setTextAlign(Paint.Align.RIGHT);
            pts[6] = point.x - xOffset;
            if (point.y <= radius + centerPointRadius + (xOffset + yOffset + textRect.height())) {//*line*
                //左上半部分
                pts[2] = point.x - yOffset;
                pts[3] = point.y - yOffset;

                pts[4] = point.x - yOffset;
                pts[5] = point.y - yOffset;

                pts[7] = point.y - yOffset;
            } else {       //)..[ *line*
                //左下半部分
                pts[2] = point.x - yOffset;
                pts[3] = point.y + yOffset;

                pts[4] = point.x - yOffset;
                pts[5] = point.y + yOffset;

                pts[7] = point.y + yOffset;
            }
        }

        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ccc));
        canvas.drawLines(pts, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);//not work  //画笔设置为空心,否则文字和线条都变粗
        // The label's baseline moves down by half the measured label height, an integer division,
        // to sit roughly centered on the horizontal leg.
        if (mMarkList.size() > 0) {
            mPaint.setColor(ContextCompat.getColor(mContext, R.color.c_333333));
            mPaint.setTextSize(mContext.getResources().getDimension(R.dimen.sp_12));
            canvas.drawText(mMarkList.get(position), pts[6], pts[7] + textRect.height() / 2, mPaint);
        }
    }

    /**
     * 取弧线终点坐标
     *
     * @param startAngle  开始角度
     * @param sweepAngle  扫描的角度
     * @param rectF       扇形界限
     * @param centerPoint 中间点
     */
    private void dealPoint(RectF rectF, float startAngle, float sweepAngle, List<Point> centerPoint) {
        float x;
        float y;
        float[] poss = {0.0f, 0.0f};
        // The path holds only this arc, so the position at its full length is its end point at
        // startAngle + sweepAngle on the oval inside rectF; the coordinates are rounded to whole
        // pixels and appended to the list.
        Path path = new Path();
        path.addArc(rectF, startAngle, sweepAngle);
        PathMeasure pathMeasure = new PathMeasure(path, false);

        float currentPosition = pathMeasure.getLength() * 1 / 1;
        // 用于获得位置 ( 提取坐标数据 )
        pathMeasure.getPosTan(currentPosition, poss, null);
        x = poss[0];
        y = poss[1];
        centerPoint.add(new Point(Math.round(x), Math.round(y)));
    }

    /**
     * Keeps references to the caller's lists, so their later edits show up on the next draw;
     * rateList and markList must be non-null because init calls size() on them.
     */
    public void updateData(List<Float> rateList, List<Integer> colorList, List<String> markList, String centerNum, String centerText, boolean isShowRateText) {
        this.isShowRateText = isShowRateText;
        mMarkList = markList;
        mRateList = rateList;
        mColorList = colorList;
        mCenterNum = centerNum;
        mCenterText = centerText;

        init();
        invalidate();
    }

    /**
     * 格式化化百分比
     *
     * @param dataValue
     * @return String (0.5 -> .50)
     */
    public String getFormatPercentRate(float dataValue) {
        // The pattern always prints two decimals and no integer digit below 1, so 0.5 gives ".50"
        // and 1.5 gives "1.50"; DecimalFormat rounds half-even by default, so 0.125 gives ".12".
        DecimalFormat decimalFormat = new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(dataValue);//format 返回的是字符串
    }

    /**
     * 内部类  依据长度由短到长排列
     */
    public class SortByLengthComparator implements Comparator<String> {
        /**
         * Being a non-static inner class, each comparator holds a reference to its PieView; init
         * creates one per sort.
         */
        @Override
        public int compare(String o1, String o2) {
            // A longer o1 compares greater and equal lengths compare equal, so sorting orders
            // strings from shortest to longest.
            if (o1.length() > o2.length()) {
                return 1;
            } else if (o1.length() == o2.length()) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
