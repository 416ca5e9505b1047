/*
 * Lets the user reorder list rows by dragging them. A touch on a row in onInterceptTouchEvent
 * marks that row selected in the SeriesAdapter, takes a bitmap of the row and shows it as a
 * floating window added through WindowManager. onTouchEvent then moves that window with the
 * finger, works out which row lies under the dragged image, reports each step to the
 * ItemMoveListener and scrolls the list near its top and bottom. On release it removes the window
 * and may report once more. Dragging is only set up while a listener is set, and the fields
 * written on touch-down are the state that every later move and the release read.
 */
package com.galtevia.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galtevia.data.model.WeatherSeries;
import com.galtevia.common.ColorRes;
import com.galtevia.common.ViewRes;
import com.galtevia.display.SeriesAdapter;

/**
 * List view whose items can be reordered by dragging them.
 */
public class EditableListView extends ListView
{
    /**
     * Drags are only set up and handled while this is non-null, so setListener(null) turns the
     * feature off.
     */
    private ItemMoveListener listener;

    /**
     * Layout of the floating drag image; its y is rewritten on every move, and its alpha may be
     * changed there too.
     */
    private WindowManager.LayoutParams dragParams;
    /**
     * Kept from touch-down so that each move can call updateViewLayout on the same manager.
     */
    private WindowManager windowManager;
    /**
     * Set on touch-down and cleared on release or cancel; onTouchEvent treats events as drag steps
     * only while this is non-null.
     */
    private ImageView dragView;

    private Bitmap dragBitmap;
    /**
     * Scratch rectangle, reused for drawing and hit rectangles so that no Rect is allocated per
     * event.
     */
    private Rect tempRect = new Rect();

    /**
     * Position the dragged row would land on, updated as the finger moves; it starts at the
     * touched position.
     */
    private int draggedPosition;
    /**
     * Compared with 1: only then does a move fade the image, and only then does a drop on its left
     * third skip the final report.
     */
    private int dragEnabled;

    // Drag positions and scroll bounds used while dragging
    private int lastPosition;
    /**
     * Y values in list coordinates; a move above upperScrollBound or below lowerScrollBound
     * scrolls the list.
     */
    private int upperScrollBound;
    private int lowerScrollBound;

    // Used to pin drag image to finger
    private int touchOffsetY;
    /**
     * Difference between screen y and list y at touch-down, added to a list coordinate to place
     * the overlay on screen.
     */
    private int rawOffsetY;
    /**
     * Height of one row, used both for the bitmap height and for finding the row under the image.
     */
    private int dragHeight;
    /**
     * List height taken at touch-down; the scroll zones are measured in thirds of it.
     */
    private int listHeight;

    private DragCallback dragCallback;

    public EditableListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public EditableListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public EditableListView(Context context)
    {
        super(context);
    }

    public final void setListener(ItemMoveListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only an ACTION_DOWN that lands on a real row while a listener is set starts a drag; every
     * other case falls through to the normal ListView handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (this.listener != null)
        {
            switch (ev.getAction())
            {
                case MotionEvent.ACTION_DOWN:

                    final int x = (int) ev.getX();
                    final int y = (int) ev.getY();

                    // pointToPosition gives INVALID_POSITION when the touch hits no row, for
                    // example below the last item.
                    int pos = pointToPosition(x, y);
                    if (pos != AdapterView.INVALID_POSITION)
                    {
                        // The adapter must be a SeriesAdapter or the cast throws; the touched
                        // series is marked selected and the list refreshed even when no drag
                        // handle is found below.
                        final SeriesAdapter adapter = (SeriesAdapter) getAdapter();
                        adapter.setSelectedItem((WeatherSeries) adapter.getItem(pos));
                        adapter.notifyDataSetChanged();

                        // findViewById searches this list and its children and returns the first
                        // view with that id; without one, no drag starts.
                        View dragHandle = findViewById(ViewRes.drag_handle);
                        if (dragHandle != null)
                        {
                            dragHandle.getDrawingRect(tempRect);

                            // Get the root view of the item that has been touched
                            ViewGroup item = (ViewGroup) getChildAt(pos - getFirstVisiblePosition());
                            // Distance from the finger to the touched row's top, kept so the image
                            // stays at the same spot under the finger.
                            touchOffsetY = y - item.getTop();
                            // getRawY is in screen coordinates and getY in list coordinates, so
                            // their difference converts list y to screen y; a list at screen y 200
                            // touched at 350 gives 200.
                            rawOffsetY = (int) ev.getRawY() - y;

                            // Height of the first list_row view found, taken as the height of
                            // every row.
                            dragHeight = findViewById(ViewRes.list_row).getHeight();

                            // Setup the drag image using a bitmap of the item that's being touched
                            item.setDrawingCacheEnabled(true);

                            // Crops the cached drawing to the list width and one row height; the
                            // cache is turned off again once the bitmap has been taken.
                            dragBitmap = Bitmap.createBitmap(item.getDrawingCache(), 0, 0, getWidth(), dragHeight);
                            item.setDrawingCacheEnabled(false);
                            dragParams = new WindowManager.LayoutParams();
                            dragParams.gravity = Gravity.TOP;
                            dragParams.x = 0;
                            // Top of the touched row on screen: (y - touchOffsetY) is the row top
                            // in the list, plus rawOffsetY; a row top of 300 with rawOffsetY 200
                            // gives 500.
                            dragParams.y = (y - touchOffsetY) + rawOffsetY;

                            // Set the pixel format so the transparency from the bitmap is used
                            dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            // Because the overlay is not touchable, touches pass through it to
                            // this list, which goes on receiving the move and up events;
                            // LAYOUT_IN_SCREEN lets y act as a screen coordinate.
                            dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                            dragParams.format = PixelFormat.TRANSLUCENT;
                            // Replaces the gravity set above, so x and y are offsets from the
                            // top-left corner.
                            dragParams.gravity = Gravity.TOP | Gravity.LEFT;
                            dragParams.windowAnimations = 0;

                            // The drag image itself, will be created in WindowManager
                            dragView = new ImageView(getContext());
                            dragView.setBackgroundColor(getResources().getColor(ColorRes.drag_background));
                            dragView.setImageBitmap(dragBitmap);

                            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

                            // Now call WindowManager and add the view
                            windowManager.addView(dragView, dragParams);

                            // Keep track of which item was dragged
                            draggedPosition = pos;
                            // lastPosition is the position most recently reported to the listener;
                            // both values start at the touched row.
                            lastPosition = draggedPosition;

                            // Calculate some constants for scrolling the list while dragging
                            listHeight = getHeight();
                            int scrollZone = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                            // Each scroll zone starts at the outer third of the list but is pushed
                            // past the touch point by the touch slop, so starting near an edge
                            // does not scroll at once; a height of 900, a slop of 24 and a touch
                            // at 100 give bounds of 76 and 600.
                            upperScrollBound = Math.min(y - scrollZone, listHeight / 3);
                            lowerScrollBound = Math.max(y + scrollZone, listHeight * 2 / 3);

                            ((SeriesAdapter) getAdapter()).setDragging(true);
                            // Returning false leaves the down event to normal handling; later
                            // events that reach onTouchEvent run the drag while dragView is set.
                            return false;
                        }
                        else return super.onInterceptTouchEvent(ev);
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * While an overlay exists and a listener is set, every event is consumed here; otherwise
     * ListView handles it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (dragView != null)
        {
            if (this.listener != null)
            {
                switch (ev.getAction())
                {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Done dragging, clean up
                        Rect r = tempRect;
                        // The drawing rect is read before the view is removed; its right edge
                        // serves as the image width in the left-third test below.
                        dragView.getDrawingRect(r);

                        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                        wm.removeView(dragView);

                        // Clearing dragView ends the drag, so later events go to ListView until
                        // the next touch-down.
                        dragView = null;
                        dragBitmap = null;

                        SeriesAdapter adapt = (SeriesAdapter) getAdapter();
                        adapt.setDragging(false);
                        adapt.notifyDataSetChanged();

                        // x is in list coordinates and is compared with a third of the image
                        // width; a width of 600 means a drop left of x 200.
                        if (dragEnabled == 1 && ev.getX() < r.right / 3.0f)
                        {
                            // A drop on the left third of the drag image does not move the item
                        }
                        else if (this.listener != null && (draggedPosition < getCount()))
                        {
                            // Passes lastPosition as the from-position and draggedPosition as the
                            // to-position; the two are equal when every step was already reported
                            // during moves.
                            listener.onItemMoved(lastPosition, draggedPosition);
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int x = (int) ev.getX();
                        int y = (int) ev.getY();
                        int itemNum = -1;

                        float alfa;
                        int dragViewWidth;
                        if (dragEnabled == 1)
                        {
                            // Below half the width, alpha rises linearly from 0 at the left edge
                            // to 1 at the middle; a width of 400 and x of 100 give 2 - 300/200 =
                            // 0.5.
                            dragViewWidth = dragView.getWidth();

                            // Make dragview semi-transparent if it's in the left half of the drag image;
                            // fully visible otherwise
                            alfa = (x < (dragViewWidth / 2))
                                    ? 2.0f - ((float) (dragViewWidth - x) / (dragViewWidth / 2)) : 1f;

                            dragParams.alpha = alfa;
                        }

                        // Same formula as at touch-down, so the image keeps its offset from the
                        // finger.
                        dragParams.y = (y - touchOffsetY) + rawOffsetY;
                        windowManager.updateViewLayout(dragView, dragParams);

                        // Figure out which item should become the dragged item's new position, if any, based on
                        // which visible item contains the middle of the dragged item's top margin.
                        int dy = (y - touchOffsetY) - dragHeight / 2;
                        // The test point dy lies half a row above the image top; an image top of
                        // 250 with rows of 100 tests y 200. Children are scanned from the bottom
                        // up, and the first whose hit rect contains (0, dy) gives the target.
                        Rect rt = tempRect;
                        for (int i = getChildCount() - 1; i >= 0; i--)
                        {
                            getChildAt(i).getHitRect(rt);
                            if (rt.contains(0, dy))
                            {
                                // The dragged row still occupies lastPosition, so a hit at or
                                // above it maps one further down: with lastPosition 3, a hit on
                                // row 1 gives 2, while a hit on row 4 stays 4.
                                itemNum = i + getFirstVisiblePosition();

                                // Positions at or above the current one are shifted down by one
                                if (itemNum <= lastPosition) itemNum++;
                                break;
                            }
                        }

                        // When no row contains the test point and it lies above the list, the
                        // target becomes position 0; below the list, nothing changes.
                        if (itemNum < 0 && ((y - touchOffsetY) - dragHeight / 2 < 0)) itemNum = 0;

                        if (itemNum >= 0)
                        {
                            // A new target is reported only when the row at lastPosition is a
                            // visible child and the target lies in 0..getCount()-1; otherwise
                            // draggedPosition changes while lastPosition stays put.
                            if (itemNum != draggedPosition)
                            {
                                draggedPosition = itemNum;
                                // getChildAt returns null when lastPosition is not visible, and
                                // then no child equals pView.
                                View pView = getChildAt(lastPosition - getFirstVisiblePosition());
                                int count = getChildCount();

                                for (int i = 0; i < count; i++)
                                {
                                    View vw = getChildAt(i);
                                    if (vw.equals(pView) && (draggedPosition != lastPosition) &&
                                            (draggedPosition < getCount()) && draggedPosition >= 0)
                                    {
                                        if (this.listener != null)
                                        {
                                            this.listener.onItemMoved(lastPosition,  draggedPosition);
                                            // After each report lastPosition follows the target,
                                            // so successive reports chain, such as 3 to 2 and then
                                            // 2 to 1.
                                            lastPosition = draggedPosition;
                                        }
                                    }
                                }
                            }

                            // Scroll the list if item is dragged out of the list bounds
                            int scrollSpeed = 0;
                            // Once the finger reaches the middle third, each bound widened at
                            // touch-down returns to its third of the list height.
                            if (y >= (listHeight / 3))
                            {
                                upperScrollBound = (listHeight / 3);
                            }
                            if (y <= (listHeight * 2 / 3))
                            {
                                lowerScrollBound = (listHeight * 2 / 3);
                            }
                            // Speed doubles in the outer half of a zone: with a height of 900 and
                            // a bound of 600, y above 750 scrolls 16 px per move event and y from
                            // 601 to 750 scrolls 8; upward, a bound of 300 gives -16 below 150.
                            if (y > lowerScrollBound)
                            {
                                // Scroll downwards
                                scrollSpeed = (y > (listHeight + lowerScrollBound) / 2) ? 16 : 8;
                            }
                            else if (y < upperScrollBound)
                            {
                                // Scroll upwards
                                scrollSpeed = (y < upperScrollBound / 2) ? -16 : -8;
                            }

                            if (scrollSpeed != 0)
                            {
                                int ref = pointToPosition(0, listHeight / 2);
                                if (ref == AdapterView.INVALID_POSITION)
                                {
                                    ref = pointToPosition(0, listHeight / 2 + getDividerHeight() + dragHeight);
                                }
                                // smoothScrollBy takes a distance in pixels and a duration in
                                // milliseconds, so each move event scrolls a few pixels over 5 ms.
                                smoothScrollBy(scrollSpeed, 5);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returns true for every action during a drag, including the ones the switch
                // ignores.
                return true;
            }
            else return super.onTouchEvent(ev);
        }
        else return super.onTouchEvent(ev);
    }

}
