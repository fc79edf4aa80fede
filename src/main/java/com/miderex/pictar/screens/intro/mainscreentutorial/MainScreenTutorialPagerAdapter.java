/*
 * Supplies the tutorial's pages to a ViewPager. It creates a new page view for each position from
 * 0 to 3 and uses that view as its own key. setPrimaryItem records the page that is currently
 * shown and notifies the page-changed listener. The adapter also holds the completion and
 * registration listeners, which the tutorial pager calls when it reaches the end. The page count
 * comes from MainScreenTutorialFragment.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class MainScreenTutorialPagerAdapter extends PagerAdapter {

    private PageChangedListener currentPageChangedListener;
    public DashboardTutorialDoneListener completionListener;
    public RegistrationListener registrationListener;
    private MainScreenTutorialPage currentPage;
    private Context context;

    public interface PageChangedListener {
        void pageChanged();
    }

    MainScreenTutorialPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For a position outside 0 to 3, getPage gives null, so no view is added.
        MainScreenTutorialPage page = getPage(position);
        if (page != null) {
            container.addView(page);
        }

        return page;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // This stores the page that subscribeToPage in the pager later reads. A listener must be
        // set before the pager first calls this method, because it is called without a null check.
        currentPage = (MainScreenTutorialPage) object;
        currentPageChangedListener.pageChanged();
    }

    /**
     * Typed as Object, so callers cast the result to MainScreenTutorialPage. It is null until
     * setPrimaryItem has run.
     */
    public Object getCurrentPage() {
        return currentPage;
    }

    /**
     * Pages are not cached. A page that was destroyed and instantiated again is built from
     * scratch, which repeats its injection and setup.
     */
    private MainScreenTutorialPage getPage(int position) {
        switch (position) {
            case 0:
                return new MainScreenTutorialPage1(context);
            case 1:
                return new MainScreenTutorialPage2(context);
            case 2:
                return new MainScreenTutorialPage3(context);
            case 3:
                return new MainScreenTutorialPage4(context);
        }
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page view is its own key object, so the key can be removed from the container
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return MainScreenTutorialFragment.getTotalNumberOfPages();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Compares by identity, which works because instantiateItem returns the page view itself
        // as the key.
        return view == o;
    }

    public void setCurrentPageChangedListener(PageChangedListener currentPageChangedListener) {
        this.currentPageChangedListener = currentPageChangedListener;
    }

    public void setCompletionListener(DashboardTutorialDoneListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setRegistrationListener(RegistrationListener registrationListener) {
        this.registrationListener = registrationListener;
    }

    public interface DashboardTutorialDoneListener {
        void tutorialDone();
    }

    public interface RegistrationListener{
        void openRegistration();
    }
}
