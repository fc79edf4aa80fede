/*
 * Draws one image dot per tutorial page inside a LinearLayout and marks the current page by
 * activating its dot, leaving the drawable's selector to show that state. Dots are built either
 * from XML attributes, which also set the starting page, or from init(totalPages), which starts on
 * page 0 with the normal drawable. setPage then moves the active dot forward and, on the last two
 * pages, switches every dot to the blue drawable. pages and currentPageNumber are shared state
 * used to index imageViewArray, so the array must be built before any setPage or setPageIndicator
 * call.
 */
package com.miderex.pictar.screens.tutorial;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miderex.pictar.R;

public class PageDotsView extends LinearLayout {

    /**
     * Zero-based index of the active dot, and the dot count that sizes imageViewArray.
     */
    private int currentPageNumber = 0, pages;

    private ImageView[] imageViewArray;
    private final int BLUE_SCREEN = R.drawable.blue_screen_page_selector;
    private final int NORMAL_SCREEN = R.drawable.page_circle_selector;


    public PageDotsView(Context context) {
        super(context);
    }

    public PageDotsView(Context context, int totalPages) {
        super(context);
        init(totalPages);
    }

    public PageDotsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PageDotsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageDotsView);
        // Reads the styleable entries by index: 1 is the total, 0 is the current page, and 2 is
        // the blue flag, which defaults to true when unset.
        CharSequence total = typedArray.getString(1);
        CharSequence current = typedArray.getString(0);
        boolean blueScreen = typedArray.getBoolean(2, true);
        // Without both numbers no dots are built and pages stays 0; the typed array is still
        // recycled before returning.
        if ((total == null) || (current == null)) {
            typedArray.recycle();
            return;
        }

        // Both values are one-based in XML and stored minus one, so total "9" and current "3" give
        // pages 8 and currentPageNumber 2.
        setTotalPages(Integer.parseInt(total.toString()) - 1);
        setCurrentPage(Integer.parseInt(current.toString()) - 1);
        int drawable = blueScreen ? BLUE_SCREEN : NORMAL_SCREEN;
        imageViewArray = new ImageView[pages];

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 13 pixel bottom margin separates consecutive dots.
        params.setMargins(0, 0, 0, 13);
        for (int i = 0; i < pages; i++) {
            imageViewArray[i] = new ImageView(getContext());
            addView(imageViewArray[i], params);
            imageViewArray[i].setImageResource(drawable);
        }
        // Activates the current dot once every dot exists, so currentPageNumber must be less than
        // pages.
        setPageIndicator();

        typedArray.recycle();
    }

    public void init(int totalPages) {

        setTotalPages(totalPages);
        setCurrentPage(0);
        makeDots(NORMAL_SCREEN);
        setPage(0);
    }

    public void setTotalPages(int totalPages) {
        this.pages = totalPages;
    }

    public void setCurrentPage(int number) {
        this.currentPageNumber = number;
    }

    /**
     * Activates the dot at number and deactivates the one before it, so pages are expected to be
     * entered in increasing order one step at a time. On a blue page every dot is first redrawn
     * with the blue drawable.
     */
    public void setPage(int number) {
        setCurrentPage(number);
        if (isBlue()) {
            changeDotsColor(BLUE_SCREEN);
            imageViewArray[number - 1].setActivated(false);
        } else {
            // On page 0 there is no earlier dot to clear.
            if (number > 0) imageViewArray[number - 1].setActivated(false);
        }

        imageViewArray[number].setActivated(true);

    }


    /**
     * Creates pages fresh dots that share one margin setup, each showing resourceID, and adds them
     * as children of this layout.
     */
    private void makeDots(int resourceID) {
        imageViewArray = new ImageView[pages];

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 13);
        for (int i = 0; i < pages; i++) {
            imageViewArray[i] = new ImageView(getContext());
            addView(imageViewArray[i], params);
            imageViewArray[i].setImageResource(resourceID);

        }
    }

    private void changeDotsColor(int resourceID) {
        for (int i = 0; i < pages; i++) {
            imageViewArray[i].setImageResource(resourceID);
        }
    }

    private boolean isBlue() {
        // With the 9 pages TutorialFragment passes in, indexes 7 and 8 are the blue pages.
        return currentPageNumber == pages - 1 || currentPageNumber == pages - 2;
    }

    void setPageIndicator() {
        imageViewArray[currentPageNumber].setActivated(true);
    }



}
