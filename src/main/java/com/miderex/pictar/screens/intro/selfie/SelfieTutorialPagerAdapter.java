/*
 * Supplies the tutorial's page views to a ViewPager. Positions 0 to 8 each map to a new page built
 * with the stored context, and any other position yields null. When the pager sets the primary
 * item, the page is cached as the current page and the page-changed listener is notified, so the
 * pager can subscribe to that page's signals. The completion, registration and cancellation
 * listeners sit in public fields that the pager calls directly. The page count comes from
 * SelfieTutorialFragment rather than from the switch, so the two must agree.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

public class SelfieTutorialPagerAdapter extends PagerAdapter {

    private Context context;
    private PageChangedListener currentPageChangedListener;
    private SelfieTutorialPage currentPage;
    public SelfieTutorialDoneListener completionListener;
    public RegistrationListener registrationListener;
    public CancellationListener cancellationListener;
    /**
     * Passed only to the page at position 3, the one constructor that takes it.
     */
    private boolean showCancelButton = false;


    SelfieTutorialPagerAdapter(Context context, boolean showCancelButton) {
        this.context = context;
        this.showCancelButton = showCancelButton;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh page is built on every call, and a null from an out-of-range position is
        // returned without being added.
        SelfieTutorialPage pageView = getPage(position);
        if (pageView != null) {
            container.addView(pageView);
        }
        return pageView;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @Nullable Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is whatever instantiateItem returned, so this cast holds for every position
        // from 0 to 8.
        currentPage = (SelfieTutorialPage) object;
        // The listener must be set before the pager first shows a page, because it is called
        // without a null check.
        currentPageChangedListener.pageChanged();
    }

    public Object getCurrentPage() {
        return currentPage;
    }


    private SelfieTutorialPage getPage(int position) {
        switch (position) {
            case 0:
                return new SelfieTutorialPage1(context);
            case 1:
                return new SelfieTutorialPage2(context);
            case 2:
                return new SelfieTutorialPage3(context);
            case 3:
                return new SelfieTutorialPage4(context, showCancelButton);
            case 4:
                return new SelfieTutorialPage5(context);
            case 5:
                return new SelfieTutorialPage6(context);
            case 6:
                return new SelfieTutorialPage7(context);
            case 7:
                return new SelfieTutorialPage8(context);
            case 8:
                return new SelfieTutorialPage9(context);

            default:
                return null;
        }
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added; pages are not cached, since getPage builds
        // a new one each time.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return SelfieTutorialFragment.getTotalNumberOfPages();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is its own key, so an identity comparison matches it to its view.
        return view == object;
    }

    public void setCurrentPageChangedListener(PageChangedListener currentPageChangedListener) {
        this.currentPageChangedListener = currentPageChangedListener;
    }

    public void setCompletionListener(SelfieTutorialDoneListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setRegistrationListener(RegistrationListener registrationListener) {
        this.registrationListener = registrationListener;
    }

    public void setCancellationListener(CancellationListener cancellationListener) {
        this.cancellationListener = cancellationListener;
    }

    public interface PageChangedListener {
        void pageChanged();
    }

    public interface SelfieTutorialDoneListener {
        void tutorialDone();
    }

    public interface RegistrationListener {
        void openRegistration();
    }

    public interface CancellationListener {
        void cancelTutorial();
    }
}
