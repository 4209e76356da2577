/*
 * A grid layout manager that measures its own size from its items, so a RecyclerView using it can
 * wrap its content. onMeasure fetches each item view from the recycler, measures it unconstrained,
 * stores its size with margins in measuredSize, and hands the view back to the recycler. Along the
 * scroll axis it adds one item's size per span group, across that axis it takes the first item's
 * size, and an exact parent size overrides either result.
 */
package com.drameto.companion.room.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch holder for the last measured item: index 0 is width and index 1 is height, both
     * including margins. It persists between items and between passes, so an item that cannot be
     * fetched reuses the previous item's size.
     */
    public int[] measuredSize = new int[2];

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int itemCount = this.getItemCount();
        int spanCount = this.getSpanCount();
        int width = 0;
        int height = 0;

        for (int position = 0; position < itemCount; ++position) {
            // Mode 0 is UNSPECIFIED, so getChildMeasureSpec gives fixed-size children their
            // declared size and lets wrap-content children take their natural size.
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(position, 0);
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(position, 0);
            int[] size = this.measuredSize;
            // When the child cannot be obtained, the previous measured size is kept
            measure: {
                if (this.getItemCount() > 0 && position < this.getItemCount()) {
                    View child;
                    RecyclerView.LayoutParams params;
                    int horizontalPadding;
                    try {
                        child = recycler.getViewForPosition(position);
                        if (child == null) {
                            break measure;
                        }
                        params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
                    } catch (Exception e) {
                        break measure;
                    }

                    try {
                        int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
                        int measureWidthSpec = ViewGroup.getChildMeasureSpec(childWidthSpec, horizontalPadding, params.width);
                        int measureHeightSpec = ViewGroup.getChildMeasureSpec(childHeightSpec, verticalPadding, params.height);
                        child.measure(measureWidthSpec, measureHeightSpec);
                        size[0] = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                        size[1] = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                        // Recycling the measured view hands it back so the real layout pass can
                        // reuse it.
                        recycler.recycleView(child);
                    } catch (Exception e) {
                    }
                }
            }

            if (this.getOrientation() == 0) {
                if (position % spanCount == 0) {
                    width += this.measuredSize[0];
                }

                if (position == 0) {
                    height = this.measuredSize[1];
                }
            } else {
                // Vertical example with spanCount 4 and ten items each 100 pixels tall with
                // margins: positions 0, 4 and 8 start rows, so height is 300.
                if (position % spanCount == 0) {
                    height += this.measuredSize[1];
                }

                if (position == 0) {
                    width = this.measuredSize[0];
                }
            }
        }

        int measuredHeight;
        int measuredWidth;
        // 1073741824 is MeasureSpec.EXACTLY; in any other mode the summed item size is used even
        // when it exceeds the parent's limit.
        if (widthMode == 1073741824) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = width;
        }

        if (heightMode == 1073741824) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = height;
        }

        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public FullyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FullyGridLayoutManager(Context context) {
        // Four spans, in the default vertical orientation.
        super(context, 4);
    }
}
