/*
 * A Dagger MembersInjector that fills BaseVerticalCustomTextView's one @Inject field,
 * modeStateMachine, from a provider, using direct field access within the package.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVerticalCustomTextView_MembersInjector implements MembersInjector<BaseVerticalCustomTextView> {
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    public BaseVerticalCustomTextView_MembersInjector(Provider<ModeStateMachineManager> modeStateMachineProvider) {
        this.modeStateMachineProvider = modeStateMachineProvider;
    }

    public static MembersInjector<BaseVerticalCustomTextView> create(Provider<ModeStateMachineManager> modeStateMachineProvider) {
        return new BaseVerticalCustomTextView_MembersInjector(modeStateMachineProvider);
    }

    /**
     * Runs one provider lookup per call, and init reads the field right after this.
     */
    @Override
    public void injectMembers(BaseVerticalCustomTextView instance) {
        injectModeStateMachine(instance, modeStateMachineProvider.get());
    }

    public static void injectModeStateMachine(BaseVerticalCustomTextView instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }
}
