/*
 * Builds the list data from LocalData and keeps LocalData in step with drags. initRecyclerView
 * first subscribes to the subject from prefs, so each (from, to) pair the adapter publishes is
 * applied with swapButtonAllocation. It then hands the view a new adapter wired to that subject.
 * On close, notifySettingsPresenter drops the subscription and posts AllocationClosedEvent.
 */
package com.miderex.pictar.screens.buttonallocation

import androidx.recyclerview.widget.RecyclerView
import com.miderex.pictar.repository.LocalData
import com.miderex.pictar.screens.settings.allocation.AllocationClosedEvent
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ButtonAllocationPresenter @Inject constructor(val view: ButtonAllocationContract.View,
                                                    val eventBus: EventBus, val prefs: LocalData) : ButtonAllocationContract.UserActionsListener {

    /**
     * Assigned in listenToChangedSettings, which initRecyclerView calls before it reads this
     * field.
     */
    private lateinit var physicalButtonsChangedPublishSubject : PublishSubject<Pair<Int, Int>>

    companion object {
        const val BUTTON_ALLOCATION_FRAGMENT = "Button Allocation Fragment"

        // Shared subscription to the prefs subject, replaced each time the screen sets up its list
        // and disposed when it closes.
        private var changedSettingsDisposable: Disposable? = null
    }

    override fun closeClicked() {
        view.close()
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        listenToChangedSettings()
        val dataSet = getDataSet()
        val adapter = ButtonAllocationAdapter(dataSet, physicalButtonsChangedPublishSubject)
        view.setRecyclerViewAdapter(adapter)
    }

    private fun listenToChangedSettings() {
        physicalButtonsChangedPublishSubject = prefs.physicalButtonsChangedPublishSubject
        changedSettingsDisposable?.dispose()
        // Both subscribe callbacks are empty, so the work sits in doOnNext; an error reaches the
        // empty handler and ends the subscription.
        changedSettingsDisposable = physicalButtonsChangedPublishSubject .doOnNext { (from, to) ->
            prefs.swapButtonAllocation(from, to)

        }
                .subscribe({}, {})
    }

    private fun getDataSet(): MutableList<List<String>> {

        val currentButtonAllocationDisplayItems = prefs.currentButtonAllocationDisplayItems.toMutableList()
        val dataSet: MutableList<List<String>> = mutableListOf()
        currentButtonAllocationDisplayItems.forEach {
            // Keeps the first nine labels of each entry; an entry with fewer than nine throws
            // IndexOutOfBoundsException.
            dataSet.add(it.subList(0, 9))
        }
        return dataSet
    }

    override fun notifySettingsPresenter() {
        // The screen is closing, so its drags stop writing to prefs.
        changedSettingsDisposable?.dispose()
        eventBus.post(AllocationClosedEvent())
    }

}
