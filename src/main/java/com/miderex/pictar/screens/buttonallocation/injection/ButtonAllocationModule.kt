/*
 * Dagger module that supplies the view given to its constructor and binds the Dagger-built
 * ButtonAllocationPresenter to the contract's listener interface.
 */
package com.miderex.pictar.screens.buttonallocation.injection

import com.miderex.pictar.screens.buttonallocation.ButtonAllocationContract
import com.miderex.pictar.screens.buttonallocation.ButtonAllocationPresenter
import dagger.Module
import dagger.Provides

@Module
class ButtonAllocationModule(val view: ButtonAllocationContract.View){

    /**
     * Injection sites ask for the contract interface, not the concrete presenter.
     */
    @Provides
    fun providesButtonAllocationPresenter(presenter: ButtonAllocationPresenter): ButtonAllocationContract.UserActionsListener {
        return  presenter
    }

    @Provides
    fun providesView(): ButtonAllocationContract.View {
        return view
    }
}
