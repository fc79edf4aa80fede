/*
 * Helpers that replace or clear the fragment shown in a container of the given FragmentManager.
 */
package com.cyvotia.raf.ui.utils;

import android.util.Pair;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentUtils {

    public static void replaceFragment(FragmentManager childFragmentManager, @IdRes int fragmentContainerId, Fragment fragment, ArrayList<Pair<View, String>> sharedElements) {
        String className = fragment.getClass().getSimpleName();
        // The fragment's simple class name serves as both its tag and its back stack entry name,
        // so two fragments of the same class share a tag.
        FragmentTransaction ft = childFragmentManager.beginTransaction().replace(fragmentContainerId, fragment, className);
        ft.addToBackStack(className);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (sharedElements != null) {
            for (Pair<View, String> sharedElement : sharedElements) {
                ft.addSharedElement(sharedElement.first, sharedElement.second);
            }
        }
        // commit() is applied asynchronously and throws if it is called after the host has saved
        // its state.
        ft.commit();
    }

    public static void clearFragment(FragmentManager childFragmentManager, @IdRes int fragmentContainerId) {
        Fragment fragment = childFragmentManager.findFragmentById(fragmentContainerId);
        if (fragment != null) {
            // The removal is not added to the back stack, so pressing Back does not restore the
            // cleared fragment.
            childFragmentManager.beginTransaction().remove(fragment).commit();
        }
    }
}
