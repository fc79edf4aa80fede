package com.cyvotia.core.facade.impl.manage;

import com.cyvotia.core.facade.impl.manage.auth.YourOwnAuth;

/**
 * Supplies the collaborators of a {@link YourOwn}.
 */
interface YourOwnDependencyFactory {

    /**
     * This is called by the YourOwn constructor, and its result is stored in Auth.
     */
    YourOwnAuth getAuthImpl();
}
