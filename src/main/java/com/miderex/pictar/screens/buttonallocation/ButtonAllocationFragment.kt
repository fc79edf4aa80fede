/*
 * Hosts the button allocation list and connects it to the presenter. onCreateView injects
 * dependencies, binds views and sets a vertical layout manager. It then asks the presenter to
 * build the data, which comes back in setRecyclerViewAdapter. That method attaches an
 * ItemTouchHelper and gives the adapter a listener that starts drags.
 */
package com.miderex.pictar.screens.buttonallocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.miderex.pictar.R
import com.miderex.pictar.application.PictarApplication
import com.miderex.pictar.screens.basic.BasicFragment
import com.miderex.pictar.screens.buttonallocation.helper.ItemTouchHelperCallback
import com.miderex.pictar.screens.buttonallocation.helper.OnStartDragListener
import com.miderex.pictar.screens.buttonallocation.injection.ButtonAllocationModule
import javax.inject.Inject

class ButtonAllocationFragment : BasicFragment(), ButtonAllocationContract.View {

    companion object {
        fun newInstance(): ButtonAllocationFragment {
            return ButtonAllocationFragment()
        }
    }

    @Inject
    lateinit var presenter: ButtonAllocationContract.UserActionsListener

    @BindView(R.id.button_allocation_recycler_view)
    lateinit var recyclerView: RecyclerView

    @OnClick(R.id.button_allocation_close_button)
    fun onCloseClick() {
        presenter.closeClicked()
    }

    override fun close() {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_button_allocation, container, false)
        // Injection and binding must both come before initRecyclerView, which reads presenter and
        // recyclerView.
        PictarApplication.getAppComponent().plus(ButtonAllocationModule(this)).inject(this)
        ButterKnife.bind(this, view)
        initRecyclerView()
        return view
    }

    private fun initRecyclerView() {
        recyclerView.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        // The presenter calls setRecyclerViewAdapter directly from here, so the adapter is in
        // place before onCreateView returns.
        presenter.initRecyclerView(recyclerView)

    }

    override fun setRecyclerViewAdapter(adapter: ButtonAllocationAdapter) {
        val callback = ItemTouchHelperCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(recyclerView)
        // The adapter has no reference to the touch helper; this listener lets a row's touch-down
        // start a drag on it.
        adapter.dragListener = object : OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                touchHelper.startDrag(viewHolder)
            }

        }
        recyclerView.adapter = adapter
    }

    override fun onBackPressed(): Boolean {
        // The presenter is told first, so it stops persisting moves and posts its event before the
        // base class handles the back press.
        presenter.notifySettingsPresenter()
        return super.onBackPressed()
    }

}
