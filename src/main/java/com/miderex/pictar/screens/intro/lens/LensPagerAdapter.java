/*
 * Supplies the lens tutorial pages to a ViewPager, building a new page view for each position in
 * instantiateItem and removing it in destroyItem. The page count comes from LensFragment rather
 * than from the positions handled here. setPrimaryItem records the shown page and calls the
 * page-changed listener, so that listener must be set before the pager shows any page. The
 * completion and dashboard listeners are only stored here; the pager reads them directly.
 */
package com.miderex.pictar.screens.intro.lens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class LensPagerAdapter extends PagerAdapter {

    /**
     * Holds the last page passed to setPrimaryItem; null until the pager first shows a page.
     */
    private LensPage currentPage;
    private PageChangedListener currentPageChangedListener;
    private Context context;

    public interface PageChangedListener {
        void pageChanged();
    }

    public interface TutorialDoneListener {
        void tutorialDone();
    }

    public interface DashboardTutorialListener {
        void openDashboardTutorial();
    }


    /**
     * Public fields, read by the pager itself when the tutorial reaches its last pages.
     */
    public DashboardTutorialListener dashboardTutorialListener;

    public TutorialDoneListener completionListener;

    LensPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LensPage currentPage = getPage(position);
        if (currentPage != null) {
            container.addView(currentPage);
        }
        // A position outside 0 to 8 gets null and nothing is added to the container.
        return currentPage;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        currentPage = (LensPage) object;
        // Called on every setPrimaryItem, with no check that the page actually changed.
        currentPageChangedListener.pageChanged();
    }

    public Object getCurrentPage() {
        return currentPage;
    }

    private LensPage getPage(int position) {
        switch (position) {
            case 0:
                return new LensPage1(context);
            case 1:
                return new LensPage2(context);
            case 2:
                return new LensPage3(context);
            case 3:
                return new LensPage4(context);
            case 4:
                return new LensPage5(context);
            case 5:
                return new LensPage6(context);
            case 6:
                return new LensPage7(context);
            case 7:
                return new LensPage8(context);
            case 8:
                return new LensPage9(context);
            default:
                return null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return LensFragment.getTotalNumberOfPages();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so identity comparison is enough.
        return view == object;
    }

    public void setCurrentPageChangedListener(PageChangedListener currentPageChangedListener) {
        this.currentPageChangedListener = currentPageChangedListener;
    }

    public void setCompletionListener(TutorialDoneListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setDashboardTutorialListener(DashboardTutorialListener dashboardTutorialListener) {
        this.dashboardTutorialListener = dashboardTutorialListener;
    }
}
