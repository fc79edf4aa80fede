package com.cyvotia.thing.model;

/**
 * Whether a physical id can be associated with the signed-in user.
 */
public class CanAssociateModel {
    private final boolean mCanAssociate;

    /**
     * Immutable; the answer is fixed when the model is built.
     */
    public CanAssociateModel(boolean canAssociate) {
        mCanAssociate = canAssociate;
    }

    public boolean canAssociate() {
        return mCanAssociate;
    }
}
