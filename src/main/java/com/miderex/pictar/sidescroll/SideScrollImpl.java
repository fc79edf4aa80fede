/*
 * Wires a RecyclerView, a LinearSnapHelper and a SideScrollAdapter so that one item snaps to the
 * centre and is marked selected. Edge padding comes from a reactive pipeline. Each non-empty
 * setItems pushes the first and last item sizes, and a one-shot global layout listener pushes the
 * view's length along the scroll axis. combineLatest turns these into start and end padding so the
 * end items can reach the centre. When scrolling goes idle, the snapped position is selected in
 * the adapter and passed to the ScrollListener. init must run before the other methods, since they
 * use the recycler view and adapter it stores.
 */
package com.miderex.pictar.sidescroll;

import android.util.Pair;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SideScrollImpl<I extends SideScrollItem, V extends SideScrollViewHolder<I>, T extends SideScrollAdapter<I, V>>
        implements SideScroll<I, T>
{
    /**
     * Quiet period, in milliseconds, that the inner scroll subject waits after the last onScrolled
     * event before it emits.
     */
    private static final int SCROLL_TIMEOUT = 4000;
    protected RecyclerView recyclerView;
    private SideScrollAdapter<I, ? extends SideScrollViewHolder<? extends SideScrollItem>> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Carries the RecyclerView height when vertical, else its width; calculateRecyclerViewSize
     * feeds it after the first layout.
     */
    private PublishSubject<Integer> recyclerViewSize = PublishSubject.create();
    /**
     * Pixel sizes of the first and last items, pushed together by each non-empty call to
     * calculateEdgeItemSizes and paired by zip.
     */
    private PublishSubject<Integer> firstItemSize = PublishSubject.create();
    private PublishSubject<Integer> lastItemSize = PublishSubject.create();
    /**
     * Receives the snapped adapter position each time scrolling becomes idle.
     */
    private PublishSubject<Integer> scrollState = PublishSubject.create();
    private LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Set by smoothScrollToPosition and cleared in emitValue once a listener has been told, so
     * that report carries fromUser false.
     */
    private boolean programmaticScroll = false;
    private int marginDP = 0;
    private int orientation;
    private ScrollListener scrollListener;
    /**
     * Last position passed to emitValue; it stays null until the first idle scroll is reported.
     */
    private Integer selected;

    @Override
    public void init(RecyclerView recyclerView, T adapter, LinearLayoutManager layoutManager)
    {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.snapHelper.attachToRecyclerView(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        this.orientation = layoutManager.getOrientation();
        handleUIElements();
        registerPublicScrollListener();
        registerInnerScrollListener();
    }

    @Override
    public void setSelected(int position)
    {
        // The adapter clamps the position into its list range before marking it, while the scroll
        // below gets the unclamped value.
        this.adapter.setSelected(position);
        // It scrolls when nothing has been reported yet or the target differs, e.g. selected 3
        // with position 3 only refreshes the adapter marks.
        if (selected == null || selected != position)
        {
            smoothScrollToPosition(position);
        }
    }

    @Override
    public void setOnScrollListener(ScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    @Override
    public void setItems(List<I> scrollItems, int middlePosition)
    {
        setItems(scrollItems, middlePosition, 0);
    }

    @Override
    public void setItems(List<I> scrollItems, int middlePosition, int marginDP)
    {
        // The margin is stored before the sizes are pushed, because calcPadding reads it as soon
        // as the pipeline recomputes.
        this.marginDP = marginDP;
        this.adapter.setItems(scrollItems);
        calculateEdgeItemSizes(scrollItems);
        this.setSelected(middlePosition);
    }

    private void smoothScrollToPosition(int position)
    {
        // The flag is raised before the scroll starts so the idle position it produces is reported
        // as not from the user.
        programmaticScroll = true;
        this.recyclerView.smoothScrollToPosition(position);
    }

    private void handleUIElements()
    {
        this.calculateRecyclerViewSize();
        this.initiatePaddingObservable();
    }

    private void initiatePaddingObservable()
    {
        // Nothing emits until both a size pair and a view size exist, and then padding is
        // recomputed whenever either one emits. Padding is applied on the main thread.
        Observable.combineLatest(this.getObservableOfIconSizes(), this.recyclerViewSize, this::onViewSizesUpdated)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::setPaddingToRecyclerView)
                .subscribe(integerIntegerPair ->
                {
                }, throwable ->
                {
                });
    }

    private void registerInnerScrollListener()
    {
        PublishSubject<Object> scrollSubject = PublishSubject.create();
        scrollSubject.debounce(SCROLL_TIMEOUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object ->
                {
                }, throwable ->
                {
                });

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                // Idle means the snap has settled, so the snapped child's position is the one
                // published.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    scrollState.onNext(getChildAdapterPosition(recyclerView));
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                scrollSubject.onNext(new Object());
            }
        });
    }

    private void registerPublicScrollListener()
    {
        // distinctUntilChanged drops repeated idle positions, e.g. settling on 2 twice gives one
        // adapter update and one callback.
        this.scrollState.observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .doOnNext(integer ->
                {
                    this.adapter.setSelected(integer);
                    emitValue(integer);
                }).subscribe(integer ->
        {
        }, throwable ->
        {
        });
    }

    private int getChildAdapterPosition(RecyclerView recyclerView)
    {
        // Asks the snap helper which view sits at the snap point and maps it to its adapter
        // position.
        return recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
    }

    private void emitValue(Integer position)
    {
        this.selected = position;
        // Without a listener the flag is left set, so it still applies to the next report.
        if (scrollListener != null)
        {
            scrollListener.onScroll(position, !programmaticScroll);
            programmaticScroll = false;
        }
    }

    protected void calculateEdgeItemSizes(List<I> params)
    {
        // A null or empty list pushes no sizes, so the padding keeps its previous values.
        if (params == null || params.isEmpty())
        {
            return;
        }

        I firstElement = params.get(0);
        I lastElement = params.get(params.size() - 1);
        // Each call pushes to both subjects once, so zip pairs the first and last sizes of the
        // same list.
        firstItemSize.onNext(firstElement.getItemSizePixel());
        lastItemSize.onNext(lastElement.getItemSizePixel());
    }

    private void calculateRecyclerViewSize()
    {
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                if (isVertical())
                {
                    recyclerViewSize.onNext(recyclerView.getHeight());
                }
                else
                {
                    recyclerViewSize.onNext(recyclerView.getWidth());
                }
                // The listener removes itself after the first layout, so later size changes of the
                // view do not update the padding.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setPaddingToRecyclerView(Pair<Integer, Integer> paddingPair)
    {
        // Vertical lists pad top and bottom and keep the existing left and right padding;
        // horizontal lists do the reverse.
        if (isVertical())
        {
            int defaultLeft = recyclerView.getPaddingLeft();
            int defaultRight = recyclerView.getPaddingRight();
            recyclerView.setPadding(defaultLeft, paddingPair.first, defaultRight, paddingPair.second);
        }
        else
        {
            int defaultTop = recyclerView.getPaddingTop();
            int defaultBottom = recyclerView.getPaddingBottom();
            recyclerView.setPadding(paddingPair.first, defaultTop, paddingPair.second, defaultBottom);
        }
        recyclerView.invalidate();
    }

    private Pair<Integer, Integer> onViewSizesUpdated(Pair<Integer, Integer> itemsSizes, Integer recyclerViewSize)
    {
        Integer firstItemSize = itemsSizes.first;
        Integer lastItemSize = itemsSizes.second;
        // E.g. width 1000, edge sizes 100 and 60 and no margin give paddings 450 and 470.
        int leftPadding = calcPadding(recyclerViewSize, firstItemSize);
        int rightPadding = calcPadding(recyclerViewSize, lastItemSize);
        return new Pair<>(leftPadding, rightPadding);
    }

    /**
     * Calculates the maximum amount of padding needed, by calculate the remaining recyclerView difference between
     * the recyclerView container, and the current element size.
     *
     * @param recyclerViewSize  The recyclerView container size
     * @param currentElementSize the current edge item size
     * @return the padding to put before the given edge item
     */
    private int calcPadding(Integer recyclerViewSize, Integer currentElementSize)
    {
        // Integer division truncates. E.g. width 1000, an item of 100 and a margin that converts
        // to 40 px give (1000 - 140) / 2 = 430.
        return (recyclerViewSize - (currentElementSize + (int) UiUtils.convertDpToPixel(marginDP))) / 2;
    }

    /**
     * Collects both edge elements sizes, and zips them together to one Observable
     *
     * @return the two edge elements size observable
     */
    private Observable<Pair<Integer, Integer>> getObservableOfIconSizes()
    {
        // zip pairs the nth first-item size with the nth last-item size and waits until both have
        // emitted.
        return Observable.zip(this.firstItemSize, this.lastItemSize, Pair::new);
    }

    protected boolean isVertical()
    {
        return this.orientation == RecyclerView.VERTICAL;
    }
}
