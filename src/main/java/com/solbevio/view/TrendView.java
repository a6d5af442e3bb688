/*
 * Draws a line chart of one or more TrendLine series on a Canvas, with a Y scale, X labels taken
 * from the first series, horizontal panning, pinch zoom and a marker over a tapped point. setData
 * stores the series, and onSizeChanged or setShowType then runs calcAreas, refrshBetween,
 * calcDataXY and calcMaxOffset in that order. Each step reads fields the one before it sets: the
 * areas give the spacing, the spacing gives each point's pixel position, and the last position
 * gives the scroll limit. The first series fixes the point count, the X spacing and the labels for
 * every series. Touch input changes offsetX (pan) or realBetween (zoom) and redraws. onDraw clips
 * each region and translates only the data, the X labels and the marker by offsetX.
 */
package com.solbevio.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TrendUtils;
import com.solbevio.code.util.Utili;
import com.solbevio.mode.PointUtil;
import com.solbevio.mode.TrendLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 趋势图
 */
public class TrendView extends View {

    /**
     * Zoom steps multiply realBetween by one of these per accepted move event: 5% narrower when
     * the fingers close, 5% wider when they open.
     */
    public static final float MIN_SCALE = 0.95f;
    public static final float MAX_SCALE = 1.05f;
    /**
     * Change in finger distance, in dp, needed before a zoom step is taken; it is multiplied by
     * density where it is checked.
     */
    public static final int ZOOM_MIN_DISTANCE = 10;
    /**
     * Vertex circle radius in dp, converted to pixels in the constructor.
     */
    private static final int RADIUS = 3;
    /**
     * Length in dp of the inset on both sides of the points when there are at most TE_SHU_POINT of
     * them; grid lines also run this far past the last point.
     */
    private static final int SMALL_HELP = 60;
    /**
     * Point-count threshold: at or below it, points are inset by smallHelpLength, end labels are
     * centered and pinch zoom is not started.
     */
    private static final int TE_SHU_POINT = 3;
    /**
     * Touch modes: MOVE pans with one finger, ZOOM scales with two, NONE ignores moves until the
     * next ACTION_DOWN.
     */
    static private final int NONE = 0;
    static private final int MOVE = 1;
    static private final int ZOOM = 2;
    /**
     * Holds dp until the constructor replaces it with pixels, so that conversion must happen
     * exactly once.
     */
    private int basePadding = 4;
    private Paint textPaint; //文字画笔
    private Paint linePaint;//辅助线画笔
    private Paint markPaint;//标记画笔
    private Paint circlePaint;//顶点圆形画笔
    private Paint whitePaint;//顶点圆形中心的白色画笔
    /**
     * Number of Y labels and grid lines, counting both ends; the value range is split into ySesion
     * - 1 steps, so 8 gives 7 steps.
     */
    int ySesion = 8;  //Y轴间隔数
    /**
     * Only used as the divisor for the zoom cap: with 29 points, maxScale = 28 / 7 = 4.
     */
    int xSesion = 7;
    private float defaultXySize = 8f;

    private float textHeight; //文字高度
    private float textWidth; //文字宽度

    /**
     * validArea is the view minus padding. yArea is the left column of Y labels, xArea the strip
     * along the top for X labels, and contentArea the plot below xArea and right of yArea.
     */
    private RectF validArea;
    private RectF xArea;
    private RectF yArea;
    private RectF contentArea;

    /**
     * Padded Y bounds set by calYMaxMin; every Y mapping and Y label is derived from them.
     */
    private PointUtil maxY;
    private PointUtil minY;
    /**
     * Pixel height that the span from maxY to minY is stretched over.
     */
    private float realHeight;
    /**
     * realBetween is the current spacing and changes with zoom; minRealBetween is the unzoomed
     * spacing and acts as its lower bound.
     */
    private float realBetween; //实际Pointer间距
    private float minRealBetween; //最小Pointer间距
    private ArrayList<TrendLine> datas;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    private int maxVelocity;
    /**
     * offsetX stays between -maxOffsetX and 0; a negative value shifts the scrolled layers left.
     */
    private float maxOffsetX;
    private float offsetX;
    private Bitmap bitmap;
    private float smallHelpLength;
    private int radius;
    /**
     * When true, X labels, lines and vertices are skipped and only the grid is drawn.
     */
    private boolean isNullData;
    /**
     * "all" draws every series; any other value draws only the first series whose type equals it.
     */
    private String showType;


    public TrendView(Context context) {
        this(context, null);
    }

    public TrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Converts the dp constants to pixels using the system display density before any layout runs.
     */
    public TrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        basePadding = Utili.dip2px(basePadding);
        radius = (int) (RADIUS * Resources.getSystem().getDisplayMetrics().density);
        smallHelpLength = SMALL_HELP * Resources.getSystem().getDisplayMetrics().density;
        scroller = new Scroller(context);

        //文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(Utili.size2sp(defaultXySize, getContext()));
        textPaint.setColor(context.getResources().getColor(R.color.text_black));
        //辅助线画笔，包括Y标尺虚线，坐标线
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#5a5a5a"));
        linePaint.setStrokeWidth(Utili.size2sp(0.2f, getContext()));
        //标记画笔
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setTextSize(Utili.size2sp(12, getContext()));
        markPaint.setStrokeWidth(Utili.size2sp(0.5f, getContext()));
        //线条顶点的原型画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);

        //线条顶点的原型填充色画笔
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(getResources().getColor(R.color.white));
        whitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        whitePaint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density);
        // The listener only adjusts parent interception; it returns false, so onTouchEvent still
        // gets each event.
        setOnTouchListener(onTouchListener);
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.marker_icon);
    }

    //查看类型
    public void setShowType(String showType){
        // Resets scroll and selection, rebuilds the Y range for the chosen type, then reruns the
        // whole layout chain. datas must already be set, and for "all" it must hold at least one
        // series.
        this.showType = showType;
        //重新设置趋势图
        //重置x轴的偏移量
        offsetX = 0;
        //重置选择的坐标点
        checkPoint = null;
        // For a single type, only the first series with that type decides the Y range.
        if(!showType.equals("all")){
            List<PointUtil> timePointList = null;
            for (int i=0;i<datas.size();i++){
                if(datas.get(i).getType().equals(showType)){
                    timePointList = TrendUtils.getMaxYPoint(datas.get(i));
                    break;
                }
            }
            // A metric with no line in range keeps the Y range it had, and draws nothing.
            if (timePointList != null)
                calYMaxMin(false,timePointList);
        }else{
           // Element 0 is used as the lowest point and element 1 as the highest. Across series the
           // lowest minimum and the highest maximum win: mins 10 and 6 with maxes 40 and 55 give 6
           // and 55.
           List<PointUtil> timePointList = TrendUtils.getMaxYPoint(datas.get(0));
            for (int i=1;i<datas.size();i++){
                List<PointUtil> timePointListCurrent = TrendUtils.getMaxYPoint(datas.get(i));
                if(timePointList.get(0).getValue()>timePointListCurrent.get(0).getValue())
                    timePointList.set(0,timePointListCurrent.get(0));
                if(timePointList.get(1).getValue()<timePointListCurrent.get(1).getValue())
                    timePointList.set(1,timePointListCurrent.get(1));
            }
            // In "all" mode the padding is a fixed 5, so 6..55 becomes 1..60.
            calYMaxMin(true,timePointList);
        }
        // Areas must come first: spacing reads contentArea, coordinates read spacing, and the
        // offset limit reads coordinates.
        calcAreas();
        refrshBetween();
        calcDataXY();
        calcMaxOffset();
        invalidate();
    }

    /**
     * Pads the two extreme points and stores them as maxY and minY, changing their values in
     * place; the lower bound never goes below 0.
     */
    private void calYMaxMin(boolean all, List<PointUtil> timePointList) {
        PointUtil timePointMin = timePointList.get(0);
        PointUtil timePointMax = timePointList.get(1);
        if(all){
            timePointMax.setValue(timePointMax.getValue()+5);
            maxY = timePointMax;
            timePointMin.setValue(timePointMin.getValue()-5);
            if(timePointMin.getValue()<0)
                timePointMin.setValue(0);
            minY = timePointMin;
        }else{
            // A single series is padded by its own spread, so the data fills the middle third:
            // 20..30 has spread 10 and becomes 10..40, while 5..30 becomes 0..55 after the floor.
            float between = Math.abs(timePointMax.getValue() - timePointMin.getValue());
            // A flat series has no spread to pad by, so it uses ±5 instead; 12..12 becomes 7..17,
            // which keeps maxY and minY apart for the Y mapping's division.
            if (between==0){
                timePointMax.setValue(timePointMax.getValue() + 5);
                maxY = timePointMax;
                timePointMin.setValue(timePointMin.getValue() - 5);
                if (timePointMin.getValue() < 0)
                    timePointMin.setValue(0);
                minY = timePointMin;
            }else {
                timePointMax.setValue(timePointMax.getValue() + between);
                maxY = timePointMax;
                timePointMin.setValue(timePointMin.getValue() - between);
                if (timePointMin.getValue() < 0)
                    timePointMin.setValue(0);
                minY = timePointMin;
            }
        }

    }

    /**
     * 触摸事件监听
     *
     * */
    public OnTouchListener onTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // During a gesture on a chart that can scroll (maxOffsetX > 0), the parent is told not
            // to intercept, so a scrolling parent does not take horizontal pans; on ACTION_UP
            // interception is handed back.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                if (maxOffsetX > 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            return false;
        }
    };
    /**
     * 设置载入数据
     */
    public void setData(ArrayList<TrendLine> data, boolean isNull) {
        // Keeps a reference to the caller's list; no layout is computed here, it happens in
        // onSizeChanged or setShowType.
        isNullData = isNull;
        datas = data;
        feedInternal(data);
    }
    public void setData(ArrayList<TrendLine> data) {
        setData(data, false);
    }

    /**
     * 内部化载入数据
     */
    private void feedInternal(ArrayList<TrendLine> data) {
        // An empty list only needs a redraw, which onDraw turns into a blank view.
        if (data.isEmpty()) {
            invalidate();
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i("TrendView", "onSizeChanged: " + "调用");
        // Areas depend on the measured size, so the layout chain is rerun whenever the size
        // changes and data exists.
        if (datas != null && !datas.isEmpty()) {
            calcAreas();
            refrshBetween();
            calcDataXY();
            calcMaxOffset();
        }
    }


    /**
     * 计算各区域位置
     */
    private void calcAreas() {
        // A fixed five-character sample sets the label width used for the Y column and for spacing
        // X labels, whatever the real labels are.
        textWidth = textPaint.measureText("10-21");
        textHeight = Utili.getTextHeight(textPaint);
        validArea = new RectF(getPaddingLeft() + basePadding, getPaddingTop() + basePadding * 2,
                getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());

        // The Y column starts one text height below the top and widens by basePadding past the
        // label width.
        yArea = new RectF(validArea.left, validArea.top + textHeight, validArea.left + textWidth + basePadding, validArea.bottom);
        // The X strip begins half a radius left of the Y column edge and is one text height plus
        // two paddings tall; contentArea takes its left and right edges from it.
        xArea = new RectF(yArea.right - radius / 2, validArea.top, validArea.right - basePadding * 2, validArea.top + textHeight + basePadding * 2);
        contentArea = new RectF(xArea.left, xArea.bottom, xArea.right, yArea.bottom);
    }

    /**
     * 计算实际pointer间距
     */
    public void refrshBetween() {
        if (datas.isEmpty()) {
            return;
        }
        maxOffsetX = 0;
        // The first series' size sets the spacing for all series.
        int pointersize = datas.get(0).getDatas().size();
        if (pointersize <=TE_SHU_POINT){
            // 判定为特殊情况，只要将间距算出就行，其他内容再onDraw中处理
            if (pointersize == 1) {
                realBetween = 0;
            } else {
                // Three points, content width 600 and density 2 give smallHelpLength 120 and
                // spacing (600 - 240) / 2 = 180, so the points sit at 120, 300 and 480 from the
                // left edge.
                realBetween = (contentArea.width() - smallHelpLength * 2) / (pointersize - 1);
            }
        }else {
            // Eleven points at width 600 with radius 6 give (600 - 12) / 10 = 58.8.
            realBetween = ((contentArea.width() - radius * 2) / (pointersize - 1));
        }
        // Resetting the lower bound here also clears any zoom, since realBetween has just been
        // recomputed from the width.
        minRealBetween = realBetween;
        realHeight = yArea.height() - textHeight;
    }

    /**
     * 计算所有数据点的画布坐标
     */
    private void calcDataXY() {
        // Caches each point's pixel position in its PointUtil; drawing, the marker and tap
        // hit-testing all read these cached values, so this must rerun after realBetween or the Y
        // range changes.
        if (null == datas || datas.isEmpty()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ArrayList<PointUtil> trendLineDatas = datas.get(i).getDatas();
            for (int a = 0; a < trendLineDatas.size(); a++) {
                PointF p = new PointF(getXCalAxle(trendLineDatas.get(a).getPositon()), getYCalAxle(trendLineDatas.get(a).getValue()));
                trendLineDatas.get(a).setXY(p);
            }
        }
    }

    public void calcMaxOffset() {
        float width = contentArea.width();
        // The last point's x, less the content width and left edge, plus two radii. Unzoomed, with
        // left 50, width 600 and 11 points at 58.8 spacing, this gives 638 - 600 - 50 + 12 = 0.
        // Doubling the spacing to 117.6 gives 1226 - 650 + 12 = 588.
        maxOffsetX = getXCalAxle((datas.get(0).getDatas().size() - 1)) - width - contentArea.left + radius * 2;
        maxOffsetX = maxOffsetX < 0 ? 0 : maxOffsetX;
        Log.i("maxOffsetX", "maxOffsetX:" + maxOffsetX);
    }

    /**
     * Midpoint of pointers 0 and 1, moved into unscrolled content coordinates by removing offsetX
     * and the content left edge; it needs two pointers.
     */
    private double getMiddleX(MotionEvent event) {
        float v = event.getX(0) + event.getX(1);
        return v / 2 - offsetX - contentArea.left;
    }


    /**
     * 主绘制函数
     *
     * @param canvas
     */

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //判空
        if (datas == null || datas.isEmpty()) {

            return;
        }
        // X labels are clipped to their strip (plus 1 px at the bottom) and shifted with the data,
        // so they scroll together.
        canvas.save();
        canvas.clipRect(xArea.left, xArea.top, xArea.right, xArea.bottom + 1);
        canvas.translate(offsetX, 0);
        // 绘制X轴
        if (!isNullData) {

            drawXAxle(canvas);
        }
        canvas.restore();

        //数据区
        canvas.save();
        // Data is clipped to the plot, so the first vertex and any zoomed points past the edges
        // are cut there.
        canvas.clipRect(contentArea.left, contentArea.top, contentArea.right, contentArea.bottom);
        canvas.translate(offsetX, 0);

        if(!showType.equals("all")){
            for (int i = 0; i < datas.size(); i++) {
                if(datas.get(i).getType().equals(showType)){
                    drawData(datas.get(i), canvas);
                    break;
                }
            }
        }else{
            for (int i = 0; i < datas.size(); i++) {
                drawData(datas.get(i), canvas);
            }
        }
        canvas.restore();

        // The Y axis is not translated, so its labels stay fixed while the data scrolls.
        canvas.save();
        canvas.clipRect(yArea.left, yArea.top, yArea.right, yArea.bottom);
        canvas.translate(0, 0);
        //绘制Y轴
        drawYAxle(canvas);
        canvas.restore();

        //绘制标记
        canvas.save();
        // The marker is clipped to the whole valid area so its bitmap can rise into the label
        // strip, and it is translated so it follows its point.
        canvas.clipRect(validArea.left, validArea.top, validArea.right, validArea.bottom);
        canvas.translate(offsetX, 0);
        drawMarker(canvas);
        canvas.restore();
        Log.i("onDraw", "offsetX:" + offsetX);
    }

    //存放标记的点
    private PointUtil checkPoint;

    private void drawMarker(Canvas canvas) {
        if (checkPoint==null)return;
        // The bitmap is centered horizontally on the selected point with its bottom edge on it;
        // the value text is drawn at the bitmap's center.
        float bitmapX = checkPoint.getXY().x - bitmap.getWidth()/2;
        float bitmapY = checkPoint.getXY().y - bitmap.getHeight();
        markPaint.setColor(Color.parseColor("#FF8C9D"));
        canvas.drawBitmap(bitmap, bitmapX, bitmapY, textPaint);
        canvas.drawLine(checkPoint.getXY().x,xArea.bottom,checkPoint.getXY().x,contentArea.bottom,markPaint);
        // The horizontal guide runs to the x of the first series' last point, whichever series the
        // selected point came from.
        canvas.drawLine(yArea.right,checkPoint.getXY().y,datas.get(0).getDatas().get(datas.get(0).getDatas().size()-1).getXY().x,checkPoint.getXY().y,markPaint);
        markPaint.setColor(Color.parseColor("#FFFFFF"));
        markPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(checkPoint.getValue()+"",
                bitmapX+bitmap.getWidth()/2,
                bitmapY+bitmap.getHeight()/2,markPaint);
    }


    /**
     * 绘制数据
     *
     * @param trendLine
     * @param canvas
     */

    private void drawData(TrendLine trendLine, Canvas canvas) {
        ArrayList<PointUtil> dataLevel = trendLine.getDatas();
        // With isNullData the series are skipped but the grid below is still drawn.
        if (!isNullData) {
            if (dataLevel == null || dataLevel.isEmpty()) {
                return;
            }

            // The line color is read as a color resource id and shared by the segments and the
            // vertex rings.
            circlePaint.setColor(getResources().getColor(trendLine.getColor()));
            //画线
            if (null != dataLevel && dataLevel.size() > 1) {
                for (int i = 0; i < dataLevel.size() - 1; i++) {
                    float x = dataLevel.get(i).getXY().x;
                    // With more than three points the first vertex sits on contentArea.left, where
                    // the clip would cut its circle. It is moved right by radius plus 1dp, and its
                    // segment starts from the moved point.
                    if (i == 0) {
                        x += radius + Resources.getSystem().getDisplayMetrics().density;
                    }
                    canvas.drawLine(x, dataLevel.get(i).getXY().y, dataLevel.get(i + 1).getXY().x, dataLevel.get(i + 1).getXY().y, circlePaint);

                }
            }
            //画线上的点
            for (int i = 0; i < dataLevel.size(); i++) {
                float x = dataLevel.get(i).getXY().x;
                float y = dataLevel.get(i).getXY().y;
                if (i == 0) {
                    x += radius + Resources.getSystem().getDisplayMetrics().density;
                }

                //绘制的时候应该要把圆点的半径考虑进去
                canvas.drawCircle(x, y, radius, circlePaint);
                canvas.drawCircle(x, y, radius / 2, whitePaint);
            }
        }

        //绘制Y轴的辅助线
        float gridLineEnd;
        float perVal = (maxY.getValue() - minY.getValue()) / (float) (ySesion - 1);
        float value;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < ySesion; i++) {
            // Grid lines use the same rounded value as drawYAxle, so each line sits at its label's
            // height.
            value = DecimalFormatUtils.getOneFloat(minY.getValue() + perVal * i);
            //辅助线至少延伸到内容区右边界
            gridLineEnd = getXCalAxle(datas.get(0).getDatas().get(datas.get(0).getDatas().size() - 1).getPositon()) + smallHelpLength;

            if (gridLineEnd < contentArea.right) {
                gridLineEnd = contentArea.right;
            }
            canvas.drawLine(yArea.right, getYCalAxle(value), gridLineEnd, getYCalAxle(value), linePaint);
        }
    }

    /**
     * 绘制Y轴刻度及坐标线
     * @param canvas
     */
    private void drawYAxle(Canvas canvas) {
        // With minY 0, maxY 70 and 8 steps, perVal is 10 and the labels read 0, 10, ..., 70. They
        // are right-aligned basePadding left of the axis and lowered by half a text height to
        // center them on their grid lines.
        float perVal = (maxY.getValue() - minY.getValue()) / (float) (ySesion - 1);
        float value;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < ySesion; i++) {
            value = DecimalFormatUtils.getOneFloat(minY.getValue() + perVal * i);
            canvas.drawText(value + "", yArea.right - basePadding, getYCalAxle(value) + textHeight / 2, textPaint);
        }
        //画坐标线
        canvas.drawLine(yArea.right, yArea.bottom - textHeight / 2, yArea.right, xArea.bottom, linePaint);
    }


    //记录上绘制的字符终点
    float lastXRight = 0;

    /**
     * 绘制X轴显示文字
     *
     * @param canvas
     */

    private void drawXAxle(Canvas canvas) {
        // Reset each draw, because label skipping depends on the labels drawn earlier in the same
        // pass.
        lastXRight = 0;
        ArrayList<PointUtil> axleTexts = datas.get(0).getDatas();
        for (int i = 0; i < axleTexts.size(); i++) {
            String xText = axleTexts.get(i).getxText();
            if (TextUtils.isEmpty(xText)) {
                continue;
            }
            float xDivisional;
            if (i == 0) {
                // With many points the first label is left-aligned so it starts at the chart edge;
                // with few, points are inset, so it is centered.
                textPaint.setTextAlign(axleTexts.size() <= TE_SHU_POINT ? Paint.Align.CENTER : Paint.Align.LEFT);
                xDivisional = axleTexts.get(i).getXY().x;
            } else if (i == axleTexts.size() - 1) {
                textPaint.setTextAlign(axleTexts.size() <= TE_SHU_POINT ? Paint.Align.CENTER : Paint.Align.RIGHT);
                // xDivisional approximates the label's left edge for its alignment; the last label
                // is right-aligned, so its left edge is one label width before the point.
                xDivisional = axleTexts.get(i).getXY().x - textWidth;
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                xDivisional = axleTexts.get(i).getXY().x - textWidth / 2;
            }
            // A label is skipped if its left edge falls before the previous label's left edge plus
            // two label widths. With width 40 and a centered label at 100, the next label needs
            // its center at 180 or more.
            if (xDivisional < lastXRight) {
                continue;
            }
            canvas.drawText(xText, axleTexts.get(i).getXY().x, Utili.calcTextSuitBaseY(xArea, textPaint), textPaint);
            lastXRight = xDivisional + textWidth * 2;
        }
    }

    /**
     * 获取画布Y坐标
     */
    public float getYCalAxle(float yVal) {
        // Linear mapping: maxY goes to yArea.top + textHeight/2 and minY realHeight below it. With
        // top 40, bottom 440, text height 20 and range 0..70, the value 35 maps to 40 + 10 + 190 =
        // 240.
        float realY = yArea.top + textHeight / 2 + realHeight * ((maxY.getValue() - yVal) / (maxY.getValue() - minY.getValue()));
        //绘制的时候应该要把圆点的半径考虑进去
        if (realY <= xArea.bottom + radius + Resources.getSystem().getDisplayMetrics().density) {
            return xArea.bottom + radius + Resources.getSystem().getDisplayMetrics().density;
        } else {
            return realY;
        }

    }

    /**
     * 获取画布X坐标
     */
    public float getXCalAxle(int xValPosition) {
        // Maps a point index to content x; the inset applies only in the few-point case and
        // realBetween carries the zoom.
        if (datas.get(0).getDatas().size() <= TE_SHU_POINT) {
            return contentArea.left + smallHelpLength + realBetween * xValPosition;
        } else {
            return contentArea.left + realBetween * xValPosition;
        }
    }

    /************************************响应touch事件****************************************************/
    float orientationX ;
    /**
     * Per-move deltas; only the X delta moves the chart.
     */
    float orientationY ;
    /**
     * Last pointer position, also reused by computeScroll to hold the previous Scroller position.
     */
    private float lastX ;
    private float lastY ;
    /**
     * Position of ACTION_DOWN, used to tell a tap from a pan on release.
     */
    private float firstX;
    private float firstY;
    private int mode = NONE;
    /**
     * Finger distance at the last applied zoom step; steps are measured from it, not from the
     * start of the pinch.
     */
    private double beforeLength = 0.0;
    private double afterLength = 0.0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 判空
        if (datas == null || datas.isEmpty()) {
            // With no data the event is not consumed and the velocity tracker is released.
            recycleVelocityTracker();
            return false;
        }

        Log.i("MotionEvent", event.getActionMasked() + "");
        Log.i("MotionEvent", "offsetX---->" + offsetX);

        switch (event.getActionMasked()) {
            // 2根以上手指触屏的情况
            case MotionEvent.ACTION_POINTER_DOWN:
                // 只有在一指划屏的情况下才处理两指缩放，即不允许先两指同时触屏再逐个点
                if (event.getPointerCount() == 2) {
                    // Zoom is only started when there are more than TE_SHU_POINT points.
                    if(datas.get(0).getDatas().size()>TE_SHU_POINT) {
                        mode = ZOOM;
                        beforeLength = getDistance(event);// 获取两点的距离
                        Log.i("ACTION_POINTER_DOWN", "获取初始两点的距离");
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // If a pan is still active when a finger lifts, tracking moves to the lowest
                // pointer id still down, so the next move delta does not jump to another finger's
                // position.
                if (mode == MOVE) {
                    //如果松开的手不是第一根手指
                    int firstPointId = event.getPointerId(0);
                    //判断一下
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        if (event.getPointerId(i) <= firstPointId) {
                            firstPointId = event.getPointerId(i);
                        }
                    }
                    //松开的是第一根手指时，改用下一根手指
                    if (event.getPointerId(event.getActionIndex()) == firstPointId) {
                        firstPointId = event.getPointerId(event.getActionIndex() + 1);
                    }
                    lastX = event.getX(event.findPointerIndex(firstPointId));
                    lastY = event.getY(event.findPointerIndex(firstPointId));
                }
                //从两根手指松开到一根手指摁着的时候的过渡设置成NONE，
                //这样可以避免两根手指松开的时候有一根手指距离的跳变
                mode = NONE;
                break;

            case MotionEvent.ACTION_DOWN:
                // 第一根手指触屏的情况
                if (event.getPointerCount() == 1) {
                    // A single-finger press starts a pan, stops any running Scroller and starts a
                    // fresh velocity sample.
                    mode = MOVE;
                    firstX = lastX = event.getX();
                    firstY = lastY = event.getY();
                    //停止
                    scroller.abortAnimation();
                    initOrResetVelocityTracker();
                    velocityTracker.addMovement(event);
                    // 由于消费了ACTION_DOWN，导致后续的Move，Up事件无法往下传，故需要手动传递给父类进行处理
                    super.onTouchEvent(event);
                }

                // Returning true makes this view the receiver of the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:

                // 缩放触摸处理
                if (mode == ZOOM) {
                    afterLength = getDistance(event);// 获取两点的距离
                    float gapLenth = (float) (afterLength - beforeLength);// 变化的长度
                    // Small distance changes are ignored. Once the change reaches 10dp, one fixed
                    // 5% step is applied, whatever the actual distance.
                    if (Math.abs(gapLenth) < ZOOM_MIN_DISTANCE * getResources().getDisplayMetrics().density)
                        //变化的范围控制在一定范围内
                        break;
                    // 处理缩放回弹效果
                    float maxScale = (datas.get(0).getDatas().size() - 1) / (float) xSesion;
                    maxScale = maxScale <= 2 ? 2f : maxScale;
                    Log.i("drawText","maxScale:"+maxScale);
                    float scaleXTimes = afterLength / beforeLength < 1 ? MIN_SCALE : MAX_SCALE;
                    // At the cap, further widening is dropped, but the baseline still moves so the
                    // next step is measured from here.
                    if (realBetween >= minRealBetween * maxScale && scaleXTimes >1) {
                        beforeLength = afterLength;
                        break;
                    }
                    // The new spacing is clamped between the unzoomed spacing and the cap, then
                    // the offset limit and cached coordinates are rebuilt from it.
                    realBetween *= scaleXTimes;

                    //需要恢复到原来无缩放，重新进行校正各个参数
                    if (realBetween <= minRealBetween) {
                        realBetween = minRealBetween;
                    }
                    if (realBetween >= minRealBetween * maxScale) {
                        realBetween = minRealBetween * maxScale;
                    }
                    calcMaxOffset();
                    calcDataXY();
                    // 以两指中点为中心缩放
                    double middleX = getMiddleX(event);
                    // Keeps the content under the finger midpoint in place: content at m moves to
                    // m × s, so the offset shifts by m × s − m. With m = 200 and s = 1.05, offsetX
                    // drops by 10.
                    offsetX -= middleX * scaleXTimes - middleX;
                    // The offset is clamped back into the range from -maxOffsetX to 0 after the
                    // limit changed.
                    if (Math.abs(offsetX) >= Math.abs(maxOffsetX)) {
                        offsetX = -maxOffsetX;
                    }
                    offsetX = offsetX > 0 ? 0 : offsetX;
                    invalidate();
                    beforeLength = afterLength;

                } else if (mode == MOVE) {
                    orientationX = event.getX() - lastX;
                    orientationY = event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();

                    Log.i("ACTION_MOVE", "orientationX---->" + orientationX + " ,orientationY--->" + orientationY);

                    // Deltas under 1.5 px are treated as jitter and do not scroll.
                    if (Math.abs(orientationX) < 1.5) {
                        orientationX = 0;
                    }

                    if (Math.abs(orientationY) < 1.5) {
                        orientationY = 0;
                    }


                    onScrollX(orientationX, orientationY);
                    velocityTracker.addMovement(event);
                    break;

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == MOVE) {
                    // A release within 20 px of the press on both axes counts as a tap. The x is
                    // moved into content coordinates by removing offsetX; y needs no change
                    // because scrolling is only horizontal.
                    if(Math.abs(event.getX()-firstX)<20 && Math.abs(event.getY()-firstY)<20) {
                        Log.i("点击", "点击 +　event.getX() -offset " + (event.getX() - offsetX));
                        calCheckPoint(event.getX()-offsetX,event.getY());
                    }
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                    velocityTracker.clear();
                    lastX = event.getX();
                    lastY = event.getY();
                }
                mode = NONE;
        }
        return super.onTouchEvent(event);
    }
    private void calCheckPoint(float x,float y){
        // Any tap first clears the selection, so a tap that hits nothing removes the marker.
        checkPoint = null;
        if(showType.equals("all")){
            for (int i = 0; i < datas.size(); i++) {
                PointUtil  pointCurrent =  calPointFormLine(datas.get(i),x,y);
                // In "all" mode each series offers its first point near the tap. Of these, the one
                // with the smallest |dx| + |dy| to the tap wins.
                if(checkPoint==null || pointCurrent==null){
                    if(pointCurrent!=null)
                        checkPoint = pointCurrent;
                }else{
                    if (Math.abs(pointCurrent.getXY().x-x)+Math.abs(pointCurrent.getXY().y-y)<Math.abs(checkPoint.getXY().x-x)+Math.abs(checkPoint.getXY().y-y))
                        checkPoint = pointCurrent;
                }

            }

        }else{
            // For a single type the loop does not stop, so the last series with that type sets the
            // result, which may be null.
            for (int i = 0; i < datas.size(); i++) {
                if(showType.equals(datas.get(i).getType())){
                    checkPoint = calPointFormLine(datas.get(i),x,y);
                }
            }
        }
        invalidate();
    }
    /**
     * Returns the first point in list order whose cached position is within 20 px of the tap on
     * both axes, or null if none is.
     */
    public  PointUtil calPointFormLine(TrendLine trendLine,float x,float y){
        ArrayList<PointUtil> dataLevel =  trendLine.getDatas();
        for (int j =0;j<dataLevel.size();j++){
            if (Math.abs(dataLevel.get(j).getXY().x-x)<=20 && Math.abs(dataLevel.get(j).getXY().y-y)<=20){
                return dataLevel.get(j);
            }
        }
        return null;
    }

    /**
     * 计算两点之间的距离
     */
    private double getDistance(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1, used as the pinch size.
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Reuses one tracker across gestures, clearing it instead of obtaining a new one.
     */
    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Adds the X delta, then clamps the offset to the range from -maxOffsetX to 0. With a limit of
     * 588, an offset of -580 and a delta of -20, it stops at -588; panning right past the start
     * stops at 0.
     */
    private void onScrollX(float distanceX, float distanceY) {
        //缩放模式，不进行线的移动
        if (mode == ZOOM) {
            return;
        }
        offsetX += distanceX;
        offsetX = offsetX > 0 ? 0 : offsetX;
        offsetX = Math.abs(offsetX) > maxOffsetX ? -maxOffsetX : offsetX;
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, the change from the last to the current Scroller position is
        // applied as a pan, and lastX/lastY are updated so the next frame applies only the new
        // part.
        if (scroller.computeScrollOffset()) {
            onScrollX(scroller.getCurrX() - lastX, scroller.getCurrY() - lastY);
            lastX = scroller.getCurrX();
            lastY = scroller.getCurrY();
            postInvalidate();
        }
    }
}
