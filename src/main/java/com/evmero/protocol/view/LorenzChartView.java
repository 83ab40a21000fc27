/*
 * Draws a scatter plot of a series of millisecond values, using each value as x and the value
 * after it as y, over fixed axes and a diagonal reference line. updateData fills lorenzData and
 * invalidates. onMeasure records the spec sizes and reshapes the layout params to 4:3. onDraw
 * creates an off-screen bitmap once, renders axes and points into it, then copies it to the
 * screen. drawAxes recomputes margin from the measured label width, and scaleX and scaleY read
 * that margin, so the axes must be drawn before the points.
 */
package com.evmero.protocol.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evmero.protocol.model.datas.HRVOriginData;
import com.evmero.protocol.util.HrvScoreUtil;

import java.util.List;

public class LorenzChartView extends View{
    private static final String TAG = LorenzChartView.class.getSimpleName();
    private Paint linePaint;
    private Paint textPaint;
    private Paint dotPaint;

    Bitmap chartBitmap = null;  //图表位图
    Canvas chartCanvas = null;  //图表画布

    int viewWidth;      //控件宽度
    int viewHeight;     //控件高度

    //Line
    int lineWidth = 2;  //线条宽度
    int lineColor;      //线条颜色

    //Dot
    int dotRadius = 1;   //圆点的半径
    int dotColor;      //圆点的颜色

    //Text
    int textColor = 0;   //文字颜色
    Context mContext;
    float margin = 20;              //边距

    double[] lorenzData = null;

    /**
     * 构造函数
     */
    public LorenzChartView(Context context, AttributeSet attrs) {
        // Colors are set before initPaints because the paints take these int values when created;
        // changing the fields afterwards does not reach the paints.
        super(context, attrs);
        mContext = context;

        dotColor = Color.parseColor("#ec1a3b");
        lineColor = Color.parseColor("#888888");
        textColor = Color.parseColor("#888888");
        //初始化画笔
        initPaints();
    }

    /**
     * 真正绘制图表的方法
     */
    private void drawChart(Canvas canvas) {
        //清屏
        chartCanvas.drawColor(Color.WHITE);
        //绘制坐标轴
        drawAxes(canvas);
        //绘制散点
        if(lorenzData == null || lorenzData.length == 0)
            return;
        // Reached only when data is present; the axes above are still drawn for empty data, and
        // drawing them is what sets margin.
        drawPoints(canvas, lorenzData);
    }

    /**
     * 绘制坐标点
     */
    private void drawPoints(Canvas canvas, double[] data) {

        //获取点的数据的最大值
        int maxValue = getMaxValue(data);
        //开始绘制圆点
        for (int i = 0; i < data.length - 1; i++) {
            // Consecutive values form one point (data[i], data[i+1]), so n values give n-1 points
            // and a single value draws nothing.
            double dot1 = data[i];
            double dot2 = data[i + 1];

            //求出x、y值来
            float x = scaleX(dot1, maxValue);

            float y = scaleY(dot2, maxValue);

            canvas.drawCircle(x, y, dotRadius, dotPaint);
        }
    }

    /**
     * Maps 0..maxValue onto the space between the margins. Example: margin 60, width 1000,
     * maxValue 2000 and v 1000 give 60 + 0.5 * 880 = 500.
     */
    private float scaleX(double v, int maxValue) {
        return margin + ((float)v) / maxValue * (viewWidth - 2 * margin);
    }

    /**
     * Same mapping as scaleX but flipped, since canvas y grows downward, so 0 lands at viewHeight
     * - margin. Example: height 750, margin 60, maxValue 2000 and value 500 give 750 - 60 - 0.25 *
     * 630 = 532.5.
     */
    private float scaleY(double dot2, int maxValue) {
        return viewHeight - margin - ((float)dot2) / maxValue * (viewHeight - margin * 2);
    }

    /**
     * Starts at 2000, so the scale never drops below that; a larger value replaces it, truncated
     * to int. Example: {800, 2500.7} gives 2500, and {800, 1500} gives 2000.
     */
    private int getMaxValue(double[] data) {
        int result = 2000;
        //找出数据源中的最大值
        for (double d : data) {
            if (d > result) {
                result = (int) d;
            }
        }
        return result;
    }

    /**
     * 绘制坐标轴的方法
     */
    private void drawAxes(Canvas canvas) {
        // margin becomes 1.2 times the width of "2000" measured with the current text size, so a
        // setTextSize call also moves the axes on the next draw.
        Rect bounds = new Rect();       //文字的矩形边框
        String xText = "2000";           //用于测量的刻度文字
        textPaint.getTextBounds(xText, 0, xText.length(), bounds);
        int x4Text = bounds.width();
        int y4Text = bounds.height();
        margin = 1.2f * x4Text;
        //Y轴上最大值
        canvas.drawText("2000", 0, x4Text, textPaint);

        // The save/rotate/restore pair turns only the Y title by 90 degrees about its own anchor;
        // later drawing is unrotated.
        canvas.save();
        //90度，顺时针旋转画布
        float titleX = x4Text / 4;
        canvas.rotate(90, titleX, viewHeight / 2 - margin);
        //Y轴坐标标题
        canvas.drawText("RRN+1(ms)", titleX, viewHeight / 2 - margin, textPaint);
        canvas.restore();

        float halfText = x4Text / 2;
        canvas.drawText("0", halfText, viewHeight - y4Text, textPaint);
        //X轴坐标标题
        canvas.drawText("RRN(ms)", margin + (viewWidth - 2 * margin) / 2 - halfText, viewHeight - y4Text, textPaint);

        //X轴上最大值
        canvas.drawText("2000", viewWidth - x4Text, viewHeight - y4Text, textPaint);

        //Y轴
        canvas.drawLine(margin, viewHeight - margin, margin, margin, linePaint);
        //X轴
        canvas.drawLine(margin, viewHeight - margin, viewWidth - margin, viewHeight - margin, linePaint);
        //对角线
        canvas.drawLine(margin, viewHeight - margin, viewWidth - margin, margin, linePaint);
    }

    /**
     * 确保bitmap可以创建
     */
    private void ensureBitmap() {
        // Created only once, at the size held when onDraw first runs; later size changes keep this
        // bitmap.
        if (chartBitmap == null) {
            //bitmap
            chartBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            //画布
            chartCanvas = new Canvas(chartBitmap);
        }
    }

    /**
     * 调整控件的尺寸
     */
    private void adjustLayoutSize() {
        // Height is derived from width with integer division first: a width of 1080 gives 1080 / 4
        // * 3 = 810. viewHeight still holds the spec height.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = viewWidth;
        params.height = viewWidth / 4 * 3;
        setLayoutParams(params);
        invalidate();
        requestLayout();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);       //抗锯齿
        linePaint.setStrokeWidth(lineWidth);        //线的宽度
        linePaint.setColor(lineColor);              //线的颜色

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);               //抗锯齿
        textPaint.setStrokeWidth(5);
        textPaint.setTextSize(35);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //确保bitmap可以创建
        ensureBitmap();

        //开始画
        drawChart(chartCanvas);
        canvas.drawBitmap(chartBitmap, 0, 0, new Paint());

    }
    /**
     * Both sizes come straight from the spec sizes, whatever the spec mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        //调整控件的尺寸
        adjustLayoutSize();
        setMeasuredDimension(viewWidth, viewHeight);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //-------------------------------------- 提供给外界更改样式的方法 ---------------------------------------------------//
    /**
     * 设置点的颜色
     */
    public void setDotColor(int color) {
        dotPaint.setColor(color);
    }

    /**
     * 设置点的大小
     */
    public void setDotSize(int px) {
        // pxToDp divides by the density scale, and the cast drops the fraction. Example: 10 at
        // densityDpi 480 gives 3.33, so the radius becomes 3.
        dotRadius = (int) pxToDp(px, mContext);
    }

    /**
     * 设置线的颜色
     */
    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    /**
     * 设置线的宽度
     */
    public void setLineWidth(int px) {
        linePaint.setStrokeWidth(pxToDp(px, mContext));
    }

    /**
     * 设置文字颜色的方法
     */
    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * 设置文字的大小
     */
    public void setTextSize(int px) {
        textPaint.setTextSize(pxToDp(px, mContext));
    }


    /**
     * 更新数据
     */
    public void updateData(List<HRVOriginData> oList) {
        // Replaces the previous array; a null or empty result leaves only the axes drawn.
        lorenzData = HrvScoreUtil.getLorenData(oList);
        //更新控件
        invalidate();
    }

    /**
     * Divides by densityDpi / 160, the density relative to 160 dpi. Example: 30 at 480 dpi gives
     * 30 / 3 = 10.
     */
    private float pxToDp(float px, Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return px / (densityDpi / 160f);
    }
}
