/*
 * Supplies the external light tutorial pages to a ViewPager. It builds a new page view for each
 * position the pager requests and removes it when the pager destroys that item. Every
 * setPrimaryItem call records the page as current and notifies the page-changed listener, which
 * the fragment uses to resubscribe the pager. Completion and dashboard listeners are stored in
 * public fields for outside code to invoke.
 */
package com.miderex.pictar.screens.intro.external_light;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class ExternalLightPagerAdapter extends PagerAdapter {
    public TutorialDoneListener completionListener;
    public DashboardTutorialListener dashboardTutorialListener;
    private ExternalLightPage currentPage;
    private PageChangedListener currentPageChangedListener;
    private Context context;

    ExternalLightPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ExternalLightPage page = getPage(position);
        // Positions outside 0 to 3 give null. In that case nothing is added to the container and
        // null goes back to the pager.
        if (page != null)
            container.addView(page);
        return page;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager can call this again for a page that is already primary, so the listener may
        // fire more than once per page. A listener must be set before the pager first lays out, or
        // this call throws NullPointerException.
        currentPage = (ExternalLightPage) object;
        currentPageChangedListener.pageChanged();
    }

    public Object getCurrentPage() {
        return currentPage;
    }

    /**
     * Each call constructs a new page, so returning to a destroyed position gives a fresh view
     * with fresh click subscriptions rather than the old one.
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
        // Ties the page count to the fragment's constant, currently 4, which covers positions 0 to
        // 3 in getPage.
        return ExternalLightFragment.getTotalNumberOfPages();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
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
