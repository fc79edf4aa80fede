/*
 * Supplies the lens tutorial pages to a ViewPager, building a new page object for positions 0 to 8
 * each time one is instantiated and removing it when destroyed. Each time the pager sets the
 * primary item, the adapter records it as the current page and notifies the page-changed listener.
 * The completion and dashboard listeners are public so the pager can call them directly. The page
 * count comes from LensFragment.getTotalNumberOfPages.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class LensPagerAdapter extends PagerAdapter {
    public TutorialDoneListener completionListener;
    public DashboardTutorialListener dashboardTutorialListener;
    /**
     * The page last passed to setPrimaryItem. It is null until the pager first sets one.
     */
    private LensPage currentPage;
    private Context context;
    private PageChangedListener currentPageChangedListener;

    LensPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Creates a fresh page on every call with no caching, so a page the pager destroyed and
        // then re-creates loses its view state.
        LensPage page = getPage(position);
        // A position outside 0 to 8 yields null, and then nothing is added to the container.
        if (page != null)
            container.addView(page);
        return page;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager may call setPrimaryItem repeatedly for the same position, so pageChanged can
        // fire several times for one page.
        currentPage = (LensPage) object;
        // No null check here, so setCurrentPageChangedListener must be called before the pager
        // first populates pages.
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
        }
        return null;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view doubles as the key object that instantiateItem returns, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Must not exceed 9, since getPage returns null past position 8.
        return LensFragment.getTotalNumberOfPages();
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

    public interface DashboardTutorialListener {
        void openDashboardTutorial();
    }

    public interface TutorialDoneListener {
        void tutorialDone();
    }

    public interface PageChangedListener {
        void pageChanged();
    }
}
