/*
 * Supplies the barcode walkthrough pages to a ViewPager and builds a new page view each time a
 * position is instantiated. It passes each page the context, the owning fragment and the
 * external-light flag as needed. The view itself is the page key, so isViewFromObject is an
 * identity check and destroyItem only removes the view. When the pager sets the primary item, the
 * adapter records it as the current page and notifies the page-changed listener. That listener
 * must therefore be set before the pager shows a page. The other three listeners are only stored
 * here for callers to read.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class BarcodePagerAdapter extends PagerAdapter {
    private BarcodePage currentPage;

    public BarcodeDoneListener completionListener;
    public RegistrationListener registrationListener;
    public CancellationListener cancellationListener;

    private PageChangedListener currentPageChangedListener;

    private boolean externalLightFlow;
    private Context context;

    private BarcodeFragment barcodeFragment;

    public interface PageChangedListener {
        void pageChanged();
    }

    public interface BarcodeDoneListener {
        void barcodeDone();
    }

    public interface RegistrationListener {
        void openRegistration();
    }

    public interface CancellationListener {
        void cancelTutorial();
    }

    BarcodePagerAdapter(final Context context, BarcodeFragment barcodeFragment, boolean externalLightFlow) {
        this.context = context;
        this.externalLightFlow = externalLightFlow;
        this.barcodeFragment = barcodeFragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BarcodePage currentPage = getPage(position);
        // Positions outside 0 to 3 give null, which is returned without being added.
        if (currentPage != null) {
            container.addView(currentPage);
        }
        return currentPage;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPage = (BarcodePage) object;
        // A null listener makes this throw NullPointerException.
        currentPageChangedListener.pageChanged();
    }

    public Object getCurrentPage() {
        return currentPage;
    }

    /**
     * Each call builds a fresh page. For example, position 1 creates a BarcodePage2, which places
     * a new scanner fragment each time it is re-instantiated.
     */
    private BarcodePage getPage(int index) {
        BarcodePage page = null;
        switch (index) {
            case 0:
                page = new BarcodePage1(context, externalLightFlow);
                break;
            case 1:
                page = new BarcodePage2(context, barcodeFragment, externalLightFlow);
                break;
            case 2:
                page = new BarcodePage3(context, barcodeFragment, externalLightFlow);
                break;
            case 3:
                page = new BarcodePage4(context);
                break;
        }

        return page;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Only positions 0 to 3 have pages in getPage, so this count must not exceed four.
        return BarcodeFragment.getTotalNumberOfPages();
    }

    public void setCurrentPageChangedListener(PageChangedListener pageChangedListener) {
        currentPageChangedListener = pageChangedListener;
    }

    public void setCompletionListener(BarcodeDoneListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setRegistrationListener(RegistrationListener registrationListener) {
        this.registrationListener = registrationListener;
    }

    public void setCancellationListener(CancellationListener cancellationListener) {
        this.cancellationListener = cancellationListener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
