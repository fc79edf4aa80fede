/*
 * Supplies the external light tutorial's pages to a ViewPager, creating a new page view for each
 * position the pager asks for and removing it when destroyed. It tracks the page the pager makes
 * primary and calls the page-changed listener each time, which the fragment uses to make the pager
 * subscribe to that page. The page count comes from ExternalLightFragment, and positions map
 * one-to-one onto the four page classes. The page-changed listener must be set before the adapter
 * is handed to the pager, because setPrimaryItem calls it without a null check.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class ExternalLightPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Null until the pager first sets a primary item, then replaced on every setPrimaryItem.
     */
    private ExternalLightPage currentPage;
    private PageChangedListener currentPageChangedListener;
    public TutorialDoneListener completionListener;
    public DashboardTutorialListener dashboardTutorialListener;

    ExternalLightPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ExternalLightPage page = getPage(position);
        // A position with no mapped page yields null, which is returned without being added to the
        // container.
        if (page != null) {
            container.addView(page);
        }
        return page;
    }

    /*
     * Overridden to find out when page is changed.
     */
    @Override public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPage = (ExternalLightPage) object;
        // The pager may call this again for the same page, so the listener can run more than once
        // per page.
        currentPageChangedListener.pageChanged();
    }

    public Object getCurrentPage() {
        return currentPage;
    }

    /**
     * Position 0 maps to ExternalLightPage1 through 3 to ExternalLightPage4, each call building a
     * new page; any other position returns null.
     */
    private ExternalLightPage getPage(int position) {
        switch (position) {
            case 0:
                return new ExternalLightPage1(context);
            case 1:
                return new ExternalLightPage2(context);
            case 2:
                return new ExternalLightPage3(context);
            case 3:
                return new ExternalLightPage4(context);
        }

        return null;
    }

    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are not cached, so a page brought back into range is rebuilt by getPage as a new
        // instance.
        container.removeView((View) object);
    }

    @Override public int getCount() {
        return ExternalLightFragment.getTotalNumberOfPages();
    }

    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as the key object.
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

    public interface PageChangedListener {
        void pageChanged();
    }

    public interface TutorialDoneListener {
        void tutorialDone();
    }

    public interface DashboardTutorialListener {
        void openDashboardTutorial();
    }
}
