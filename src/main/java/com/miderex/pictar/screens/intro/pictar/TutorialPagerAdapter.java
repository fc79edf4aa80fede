/*
 * Adapts the grip tutorial's page views to a ViewPager. Each position is built as a new
 * TutorialPage view, which is added to the container when instantiated and removed when destroyed.
 * The view itself serves as the pager's key object. setPrimaryItem records the page the pager is
 * showing and notifies the page-change listener, which can then read that page through
 * getCurrentPage(). The count comes from TutorialFragment. The completion, registration and
 * cancellation listeners are only held here, and this class never calls them.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.miderex.pictar.screens.intro.pictar.page2.TutorialPage2;

/**
 * Builds the grip tutorial's pages for the pager. Position 6 is the last page here: the pager
 * opens the registration from it, and the e-mail and summary pages that follow live in the
 * registration activity.
 */
public class TutorialPagerAdapter extends PagerAdapter {

    private Context context;
    private PageChangedListener currentPageChangedListener;
    /**
     * Holds the object the pager last marked as primary. It stays null until the first
     * setPrimaryItem call.
     */
    private TutorialPage currentPage;
    /**
     * These fields are public, so code that holds the adapter can call the listeners directly.
     */
    public TutorialDoneListener completionListener;
    public RegistrationListener registrationListener;
    public CancellationListener cancellationListener;
    private boolean showCancelButton;

    TutorialPagerAdapter(Context context, boolean showCancelButton) {
        this.context = context;
        this.showCancelButton = showCancelButton;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A position outside the switch yields null, and then nothing is added to the container.
        TutorialPage page = getPage(position);
        if (page != null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @Nullable Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this on each layout pass, so pageChanged() can fire more than once for
        // the same page. The page-change listener must be set before the pager shows its first
        // page, since it is called here unconditionally.
        currentPage = (TutorialPage) object;
        currentPageChangedListener.pageChanged();
    }

    public Object getCurrentPage() {
        return currentPage;
    }

    /**
     * Builds a fresh view on every call, so a position that the pager destroyed and later revisits
     * gets a new page instance.
     */
    private TutorialPage getPage(int position) {
        switch (position) {
            case 0:
                // Only the first page offers to cancel, and only when opened from the main screen.
                return new TutorialPage1(context, showCancelButton);
            case 1:
                return new TutorialPage2(context);
            case 2:
                return new TutorialPage3(context);
            case 3:
                return new TutorialPage4(context);
            case 4:
                return new TutorialPage5(context);
            case 5:
                return new TutorialPage6(context);
            case 6:
                return new TutorialPage7(context);
            default:
                return null;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view that instantiateItem returned, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return TutorialFragment.getTotalNumberOfPages();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works only because instantiateItem returns the page view itself as
        // the key.
        return view == object;
    }

    public void setCurrentPageChangedListener(PageChangedListener currentPageChangedListener) {
        this.currentPageChangedListener = currentPageChangedListener;
    }

    public void setCompletionListener(TutorialDoneListener completionListener) {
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

    public interface TutorialDoneListener {
        void tutorialDone();
    }

    public interface RegistrationListener {
        void openRegistration();
    }

    public interface CancellationListener {
        void cancelTutorial();
    }
}
