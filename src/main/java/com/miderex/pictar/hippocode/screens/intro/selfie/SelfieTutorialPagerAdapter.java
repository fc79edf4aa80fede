/*
 * Supplies the tutorial pages to a ViewPager and holds the listeners that the pager calls when the
 * flow advances, ends, opens registration or is cancelled. instantiateItem builds a new page for a
 * position, adds it to the container and returns the page itself as the key. For that reason
 * isViewFromObject compares by identity and destroyItem removes that same view. setPrimaryItem
 * records the shown page and then notifies the page-change listener, so that listener must be set
 * before the pager shows anything. getCount is read from SelfieTutorialFragment.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class SelfieTutorialPagerAdapter extends PagerAdapter {
    private Context context;
    private boolean showCancelButton;
    /**
     * The page most recently made primary; it is null until setPrimaryItem first runs.
     */
    private SelfieTutorialPage currentPage;
    public SelfieTutorialDoneListener completionListener;
    public RegistrationListener registrationListener;
    public CancellationListener cancellationListener;
    private PageChangedListener currentPageChangedListener;


    SelfieTutorialPagerAdapter(Context context, boolean showCancelButton) {
        this.context = context;
        this.showCancelButton = showCancelButton;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each call builds a new page object, so a page that was destroyed and then instantiated
        // again starts from fresh state.
        SelfieTutorialPage currentPage = getPage(position);
        if (currentPage != null)
            container.addView(currentPage);


        return currentPage;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is the key that instantiateItem returned, which is the page view itself.
        currentPage = ((SelfieTutorialPage) object);
        currentPageChangedListener.pageChanged();

    }

    public Object getCurrentPage() {
        return currentPage;
    }

    /**
     * Position 3 is the only page given showCancelButton. Positions outside 0 to 8 yield null, and
     * instantiateItem then adds nothing and returns null.
     */
    private SelfieTutorialPage getPage(final int position) {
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

        }

        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return SelfieTutorialFragment.getTotalNumberOfPages();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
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

    public interface SelfieTutorialDoneListener {
        void tutorialDone();
    }

    public interface PageChangedListener {
        void pageChanged();
    }

    public interface RegistrationListener {
        void openRegistration();
    }

    public interface CancellationListener {
        void cancelTutorial();
    }

}
