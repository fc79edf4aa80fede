/*
 * ViewPager adapter that builds the four tutorial pages on demand and tracks which one is primary.
 * instantiateItem creates a fresh page for positions 0 to 3 and adds it to the container. Each
 * page serves as its own key, so isViewFromObject is an identity check. Every setPrimaryItem call
 * records the page and notifies the page-changed listener; the registration and completion
 * listeners are public so the pager can call them directly.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class MainScreenTutorialPagerAdapter extends PagerAdapter {

    private MainScreenTutorialPage currentPage;
    public RegistrationListener registrationListener;
    private PageChangedListener currentPageChangedListener;
    public DashboardTutorialDoneListener completionListener;
    private Context context;

    MainScreenTutorialPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MainScreenTutorialPage page = getPage(position);
        // Positions outside 0..3 give null, and nothing is added to the container.
        if (page != null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPage = (MainScreenTutorialPage) object;
        // The listener must be set before the pager first lays out, or this throws; ViewPager
        // calls setPrimaryItem on every populate, so pageChanged can fire more than once for the
        // same page.
        currentPageChangedListener.pageChanged();
    }

    public Object getCurrentPage() {
        return currentPage;
    }

    private MainScreenTutorialPage getPage(int position) {

        switch (position) {
            case 0:
                // A new page object is created each time, so a page rebuilt after destroyItem
                // starts with fresh state.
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
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // getPage covers only positions 0 to 3, so a larger count would yield null pages.
        return MainScreenTutorialFragment.getTotalNumberOfPages();
    }

    public void setCurrentPageChangedListener(PageChangedListener currentPageChangedListener) {
        this.currentPageChangedListener = currentPageChangedListener;
    }

    public void setCompletionListener(DashboardTutorialDoneListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setRegistrationListener(RegistrationListener registrationListener) {this.registrationListener = registrationListener;}

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface DashboardTutorialDoneListener {
        void tutorialDone();
    }

    public interface PageChangedListener {
        void pageChanged();
    }

    public interface RegistrationListener {
        void openRegistration();
    }

}
