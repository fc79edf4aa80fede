/*
 * Defines a view that exposes the current tutorial page, and a listener with an attach hook.
 */
package com.miderex.pictar.screens.tutorial;

public interface TutorialContract {
    interface View {

        TutorialPage getCurrentPage();

    }

    interface UserActionsListener {

        void attach();

    }
}
