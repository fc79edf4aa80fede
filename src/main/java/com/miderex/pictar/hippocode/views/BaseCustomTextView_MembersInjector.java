/*
 * A Dagger MembersInjector that sets BaseCustomTextView's single @Inject field, modeStateMachine,
 * from its provider. It assigns the field directly because it is in the same package.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCustomTextView_MembersInjector implements MembersInjector<BaseCustomTextView> {
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    public BaseCustomTextView_MembersInjector(Provider<ModeStateMachineManager> modeStateMachineProvider) {
        this.modeStateMachineProvider = modeStateMachineProvider;
    }

    public static MembersInjector<BaseCustomTextView> create(Provider<ModeStateMachineManager> modeStateMachineProvider) {
        return new BaseCustomTextView_MembersInjector(modeStateMachineProvider);
    }

    /**
     * Asks the provider once per call; the view's init then uses the field immediately.
     */
    @Override
    public void injectMembers(BaseCustomTextView instance) {
        injectModeStateMachine(instance, modeStateMachineProvider.get());
    }

    public static void injectModeStateMachine(BaseCustomTextView instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }
}
