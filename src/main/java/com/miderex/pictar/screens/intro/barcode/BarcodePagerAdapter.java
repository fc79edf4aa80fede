/*
 * Supplies the barcode intro pages to a ViewPager. Positions 0 to 3 each map to a newly built
 * BarcodePage1–4. The adapter records whichever page the pager marks as primary and reports that
 * to a PageChangedListener. The page count comes from BarcodeFragment. The completion,
 * registration and cancellation listeners are only stored here for callers to read; the adapter's
 * own code does not call them.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class BarcodePagerAdapter extends PagerAdapter {
    /**
     * Must be set before the pager first calls setPrimaryItem, which dereferences it without a
     * null check.
     */
    private PageChangedListener currentPageChangedListener;
    public BarcodeDoneListener completionListener;
    public RegistrationListener registrationListener;
    public CancellationListener cancellationListener;
    private Context context;
    private BarcodePage currentPage;
    private boolean externalLightFlow;
    private BarcodeFragment barcodeFragment;

    BarcodePagerAdapter(Context context, BarcodeFragment barcodeFragment, boolean externalLightFlow){
        this.context = context;
        this.externalLightFlow = externalLightFlow;
        this.barcodeFragment = barcodeFragment;
    }
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // Each instantiation builds a new page. A page the pager destroys and later recreates
        // starts again from its constructor and loses any typed input.
        BarcodePage page = getPage(position);
        // Positions outside 0–3 give null. Nothing is added, and null is returned as the item key.
        if (page != null)
            collection.addView(page);
        return page;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this on each populate pass, not only when the page changes. pageChanged
        // can therefore fire several times for the same page.
        currentPage = (BarcodePage) object;
        currentPageChangedListener.pageChanged();
    }

    public Object getCurrentPage() {
        return currentPage;
    }

    private BarcodePage getPage(int position) {

        // Pages 2 and 3 need the fragment to report errors. Pages 1 to 3 take the external-light
        // flag, and page 4 needs neither.
        switch (position) {
            case 0:
                return new BarcodePage1(context, externalLightFlow);
            case 1:
                return new BarcodePage2(context, barcodeFragment, externalLightFlow);
            case 2:
                return new BarcodePage3(context, barcodeFragment, externalLightFlow);
            case 3:
                return new BarcodePage4(context);
        }
        return null;
    }


    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // If this returns more than 4, positions 4 and above produce null items.
        return BarcodeFragment.getTotalNumberOfPages();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys because instantiateItem returns the page view itself.
        return view == object;
    }

    public void setCurrentPageChangedListener(PageChangedListener currentPageChangedListener) {
        this.currentPageChangedListener = currentPageChangedListener;
    }

    public void setCompletionListener(BarcodeDoneListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setRegistrationListener(RegistrationListener registrationListener) {
        this.registrationListener = registrationListener;
    }

    public void setCancellationListener(CancellationListener listener) {
        cancellationListener = listener;
    }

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
}
