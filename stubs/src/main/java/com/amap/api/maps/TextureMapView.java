// Stand-in for the AMap map SDK (com.amap.api.maps): a view that renders its AMap's markers and info
// windows over a plain background, pans on drag and reports taps.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;

public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Map<Marker, Rect> drawn = new HashMap<>();
    private final Map<Marker, Rect> infoWindows = new HashMap<>();
    private float lastX;
    private float lastY;
    private boolean dragging;
    private Marker draggedMarker;

    public TextureMapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing in this stub, and onDestroy only drops the markers; in the
     * AMap SDK they start, pause, save and release the map's rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.markers.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub draws only a flat background under the markers, where the AMap SDK draws map
        // tiles.
        canvas.drawColor(Color.rgb(242, 239, 233));
        drawn.clear();
        infoWindows.clear();
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null || marker.getIcon() == null) {
                continue;
            }
            Point p = map.getProjection().toScreenLocation(marker.getPosition());
            int w = marker.getIcon().getBitmap().getWidth();
            int h = marker.getIcon().getBitmap().getHeight();
            Rect rect = new Rect(p.x - (int) (w * marker.anchorU), p.y - (int) (h * marker.anchorV), 0, 0);
            rect.right = rect.left + w;
            rect.bottom = rect.top + h;
            canvas.drawBitmap(marker.getIcon().getBitmap(), rect.left, rect.top, null);
            drawn.put(marker, rect);
            if (marker.isInfoWindowShown()) {
                drawInfoWindow(canvas, marker, rect);
            }
        }
    }

    private void drawInfoWindow(Canvas canvas, Marker marker, Rect markerRect) {
        View window = null;
        if (map.infoWindowAdapter != null) {
            window = map.infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = map.infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView text = new TextView(getContext());
            text.setText(marker.getTitle());
            text.setBackgroundColor(Color.WHITE);
            window = text;
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        window.measure(unspecified, unspecified);
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        int left = markerRect.centerX() - window.getMeasuredWidth() / 2;
        int top = markerRect.top - window.getMeasuredHeight();
        canvas.save();
        canvas.translate(left, top);
        window.draw(canvas);
        canvas.restore();
        infoWindows.put(marker, new Rect(left, top, left + window.getMeasuredWidth(), markerRect.top));
    }

    /**
     * This stub follows a single pointer only, so it has no pinch-zoom, rotate or tilt gestures,
     * all of which the AMap SDK's map view supports.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.mapTouchListener != null) {
            map.mapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                draggedMarker = null;
                for (Map.Entry<Marker, Rect> marker : drawn.entrySet()) {
                    if (marker.getKey().isDraggable() && marker.getValue().contains((int) event.getX(), (int) event.getY())) {
                        draggedMarker = marker.getKey();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                if (draggedMarker != null) {
                    dragMarker(event, !dragging);
                    dragging = true;
                    break;
                }
                dragging = true;
                Point center = new Point((int) (getWidth() / 2 - dx), (int) (getHeight() / 2 - dy));
                map.setCamera(new CameraPosition(map.getProjection().fromScreenLocation(center), map.getCameraPosition().zoom));
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && draggedMarker != null) {
                    if (map.markerDragListener != null) {
                        map.markerDragListener.onMarkerDragEnd(draggedMarker);
                    }
                } else if (dragging) {
                    if (map.cameraChangeListener != null) {
                        map.cameraChangeListener.onCameraChangeFinish(map.getCameraPosition());
                    }
                } else {
                    tap((int) event.getX(), (int) event.getY());
                }
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private void dragMarker(MotionEvent event, boolean start) {
        draggedMarker.setPosition(map.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
        if (map.markerDragListener != null) {
            if (start) {
                map.markerDragListener.onMarkerDragStart(draggedMarker);
            }
            map.markerDragListener.onMarkerDrag(draggedMarker);
        }
    }

    private void tap(int x, int y) {
        for (Map.Entry<Marker, Rect> window : infoWindows.entrySet()) {
            if (window.getValue().contains(x, y)) {
                if (map.infoWindowClickListener != null) {
                    map.infoWindowClickListener.onInfoWindowClick(window.getKey());
                }
                return;
            }
        }
        for (Map.Entry<Marker, Rect> marker : drawn.entrySet()) {
            if (marker.getKey().isClickable() && marker.getValue().contains(x, y)) {
                if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker.getKey())) {
                    marker.getKey().showInfoWindow();
                }
                return;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(map.getProjection().fromScreenLocation(new Point(x, y)));
        }
    }
}
