/*
 * Page indicator built as a LinearLayout holding one ImageView dot per page, where the current
 * page's dot is marked with setActivated(true). Dots are built either from XML attributes in the
 * attribute constructors or from a page count via init(int). setPage then moves the activated
 * state and, on the last two pages, switches every dot to the blue drawable. pages,
 * currentPageNumber and imageViewArray are shared by all methods, so the array must exist before
 * setPage or setPageIndicator runs.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miderex.pictar.R;

public class PageDotsView extends LinearLayout {
  /**
   * Drawable resources applied to the dots: the first in blue mode, the second otherwise.
   */
  private final int BLUE_SCREEN = R.drawable.blue_screen_page_selector;
  private final int NORMAL_SCREEN = R.drawable.page_circle_selector;
  /**
   * Number of dots; after a build it equals imageViewArray.length.
   */
  private int pages;
  private int currentPageNumber = 0;

  private ImageView[] imageViewArray;

  /**
   * Builds no dots, so imageViewArray stays null until init(int) is called.
   */
  public PageDotsView(Context context) {
    super(context);
  }

  public PageDotsView(Context context, int pages) {
    super(context);
    init(pages);
  }

  public PageDotsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public PageDotsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * Reads the total and current page as strings and builds dots only when both are present;
   * otherwise the view stays empty.
   */
  private void init(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageDotsView);

    // Attribute indices within R.styleable.PageDotsView
    CharSequence totalNumberVal = a.getString(1);
    CharSequence currentNumberVal = a.getString(0);
    // A missing colour flag defaults to the blue drawable.
    boolean isBlue = a.getBoolean(2, true);

    if (totalNumberVal != null && currentNumberVal != null) {
      // Both values are parsed and reduced by one; for example, total "5" and current "2" give 4
      // dots with index 1 activated. A non-numeric string throws NumberFormatException, and the
      // current value must map to an index below pages.
      setTotalPages(Integer.parseInt(totalNumberVal.toString()) - 1);
      setCurrentPage(Integer.parseInt(currentNumberVal.toString()) - 1);

      int color = isBlue ? BLUE_SCREEN : NORMAL_SCREEN;
      imageViewArray = new ImageView[pages];

      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // setMargins takes pixels, so each dot gets a 13-pixel bottom gap.
      params.setMargins(0, 0, 0, 13);

      for (int imgIndex = 0; imgIndex < pages; imgIndex++) {
        imageViewArray[imgIndex] = new ImageView(getContext());
        addView(imageViewArray[imgIndex], params);
        imageViewArray[imgIndex].setImageResource(color);
      }
      // Marks the current page once every dot exists.
      setPageIndicator();
    }
    // Runs on both paths, so the TypedArray is recycled even when no dots are built.
    a.recycle();
  }

  /**
   * Builds the dots with the normal drawable and activates the first one; for example, init(9)
   * adds 9 ImageViews with index 0 activated.
   */
  public void init(int pages) {
    setTotalPages(pages);
    setCurrentPage(0);
    makeDots(R.drawable.page_circle_selector);
    setPage(0);
  }

  public void setTotalPages(int pages) {
    this.pages = pages;
  }

  public void setCurrentPage(int currentPageNumber) {
    this.currentPageNumber = currentPageNumber;
  }

  /**
   * Moves the marker forward one step: the dot at pageNumber - 1 is deactivated and the dot at
   * pageNumber is activated. In blue mode, every dot is first redrawn with the blue drawable. With
   * 9 pages, setPage(7) and setPage(8) turn the dots blue, while setPage(3) only toggles dots 2
   * and 3.
   */
  public void setPage(int pageNumber) {
    setCurrentPage(pageNumber);

    if (isBlue()) {
      changeDotsColor(R.drawable.blue_screen_page_selector);
      imageViewArray[pageNumber - 1].setActivated(false);
    } else if (pageNumber > 0) {
      imageViewArray[pageNumber - 1].setActivated(false);
    }
    imageViewArray[pageNumber].setActivated(true);
  }

  private void makeDots(int colorId) {
    imageViewArray = new ImageView[pages];

    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(0, 0, 0, 13);

    for (int imgIndex = 0; imgIndex < pages; imgIndex++) {
      imageViewArray[imgIndex] = new ImageView(getContext());
      addView(imageViewArray[imgIndex], params);
      imageViewArray[imgIndex].setImageResource(colorId);
    }
  }

  private void changeDotsColor(int colorId) {
    for (int i = 0; i < pages; i++) {
      imageViewArray[i].setImageResource(colorId);
    }
  }

  /**
   * True when the current page is the last or the second-to-last; with 9 pages that is index 8 or
   * 7.
   */
  private boolean isBlue() {
    if (currentPageNumber == pages - 1) {
      return true;
    } else if (currentPageNumber == pages - 2) {
      return true;
    }
    return false;
  }

  /**
   * Clears no other dot, so it relies on all dots starting out inactive.
   */
  void setPageIndicator() {
    imageViewArray[currentPageNumber].setActivated(true);
  }
}
