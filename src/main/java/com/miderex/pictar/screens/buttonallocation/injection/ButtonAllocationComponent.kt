/*
 * Dagger subcomponent, configured by ButtonAllocationModule, that injects dependencies into a
 * ButtonAllocationFragment.
 */
package com.miderex.pictar.screens.buttonallocation.injection

import com.miderex.pictar.screens.buttonallocation.ButtonAllocationFragment
import dagger.Subcomponent

@Subcomponent(modules = [(ButtonAllocationModule::class)])
interface ButtonAllocationComponent {

    fun inject(target: ButtonAllocationFragment)

}
