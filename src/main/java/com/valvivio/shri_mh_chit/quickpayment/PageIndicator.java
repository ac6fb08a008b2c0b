/*
 * Draws a row of page dots along the bottom of a horizontally paged RecyclerView. It marks the
 * current page and slides the mark as the user swipes. getItemOffsets reserves a band of
 * mIndicatorHeight under every item. onDrawOver then draws one grey dot per adapter item centred
 * in that band, and draws a black dot over them at the first visible position. The black dot is
 * shifted by how far that page has scrolled off to the left. The parent must use a
 * LinearLayoutManager, because onDrawOver casts to it.
 */
package com.valvivio.shri_mh_chit.quickpayment;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class PageIndicator extends RecyclerView.ItemDecoration {

    private final int mIndicatorHeight;
    private final float mIndicatorItemLength;
    private final float mIndicatorItemPadding;
    /**
     * Screen density taken from system resources, so every size below is in device pixels; at
     * density 2 the band is 32px, each dot 8px and each gap 16px.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final Interpolator mInterpolator;
    private final Paint mPaint;

    public PageIndicator(){

        mIndicatorHeight = (int) (DP * 16);
        mIndicatorItemLength = DP * 4;
        mIndicatorItemPadding = DP * 8;
        mInterpolator = new AccelerateDecelerateInterpolator();
        mPaint = new Paint();
        mPaint.setStrokeWidth(DP * 4);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = Objects.requireNonNull(parent.getAdapter()).getItemCount();


        // center horizontally, calculate width and subtract half from center
        float totalLength = mIndicatorItemLength * itemCount;
        // Gaps sit only between dots, and max keeps the gap count at zero for an empty adapter;
        // with density 2 and 3 items the row is 24 + 32 = 56px, so on a 1080px parent it starts at
        // 512.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;


        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - mIndicatorHeight / 2F;

        // Grey dots are drawn first so the black highlight painted afterwards covers one of them.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);


        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int highlightPosition = layoutManager.findFirstVisibleItemPosition();

        // With no visible item, such as an empty list, only the grey dots are shown.
        if (highlightPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)

        View firstVisibleView = layoutManager.findViewByPosition(highlightPosition);
        int leftVisible = firstVisibleView.getLeft();
        int visibleWidth = firstVisibleView.getWidth();
        // The first visible view's left edge goes negative as it scrolls out, so -left/width is
        // the share of that page already swiped; left -270 on a 1080px page gives 0.25, which the
        // interpolator eases to about 0.146.
        float progress = mInterpolator.getInterpolation((leftVisible * -1) / (float) visibleWidth);

        drawHighlights(c, indicatorStartX, indicatorPosY, highlightPosition, progress, itemCount);

    }

    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY,
                                        int itemCount) {

        // mPaint is shared by both passes, so each pass sets its own colour before drawing.
        mPaint.setColor(0xFFCCCCCC);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        // Each dot is centred at indicatorStartX + i * itemWidth, so the first dot's centre, not
        // its left edge, sits at the computed start.
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            // draw the page indicator
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2F, mPaint);
            start += itemWidth;
        }
    }

    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY,
                                int highlightPosition, float progress, int itemCount) {

        mPaint.setColor(0xFF000000);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        if (progress == 0F) {
            // no swipe, draw a normal indicator

            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2F, mPaint);
        } else {
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            // The highlight moves toward the next dot by that fraction of one slot; with a 24px
            // slot and progress 0.146 it sits about 3.5px past the current dot.
            highlightStart += itemWidth * progress;

            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2F, mPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same bottom inset, which leaves the empty band that onDrawOver
        // paints the dots into.
        outRect.bottom = mIndicatorHeight;
    }
}
