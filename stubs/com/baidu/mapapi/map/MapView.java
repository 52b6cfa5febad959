// Stand-in for the Baidu Map SDK (not served): a plain View in place of the map renderer. It draws a light
// background, the own position (marker from MyLocationConfiguration, or a dot) in the centre with its
// coordinates, and the info window above it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mScaleControl = true;
    private boolean mZoomControls = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFF2EFE9);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * Like showZoomControls, this only keeps a flag that onDraw never reads, so no scale bar or
     * zoom buttons appear, unlike the Baidu MapView.
     */
    public void showScaleControl(boolean show) {
        mScaleControl = show;
    }

    public void showZoomControls(boolean show) {
        mZoomControls = show;
    }

    public void onResume() {
        setVisibility(VISIBLE);
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        MyLocationData data = mMap.myLocationData;
        if (!mMap.myLocationEnabled || data == null) {
            return;
        }
        Bitmap marker = mMap.locationConfiguration != null && mMap.locationConfiguration.customMarker != null
                ? mMap.locationConfiguration.customMarker.getBitmap() : null;
        if (marker != null) {
            canvas.drawBitmap(marker, cx - marker.getWidth() / 2f, cy - marker.getHeight() / 2f, null);
        } else {
            mPaint.setColor(0xFF3385FF);
            canvas.drawCircle(cx, cy, 12, mPaint);
        }
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(Locale.ROOT, "%.6f, %.6f", data.latitude, data.longitude), cx,
                cy + 40, mPaint);
        // The window is drawn above the centre whatever its LatLng, and its listener is never
        // called; the Baidu map draws it at that point and calls the listener on a tap.
        InfoWindow window = mMap.infoWindow;
        if (window != null && window.bitmapDescriptor != null && window.bitmapDescriptor.getBitmap() != null) {
            Bitmap b = window.bitmapDescriptor.getBitmap();
            canvas.drawBitmap(b, cx - b.getWidth() / 2f, cy - 24 + window.yOffset - b.getHeight(), null);
        }
    }
}
