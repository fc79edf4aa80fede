package com.cyvotia.core.network;

/**
 * Maps a server response to the SDK's model.
 */
public abstract class ResponseMapper<R, M> {

    protected final R mResponse;

    public ResponseMapper(R response) {
        mResponse = response;
    }

    /**
     * May return null when a subclass finds the response unusable, as HtmlCtaResponseMapper does.
     */
    public abstract M map();
}
