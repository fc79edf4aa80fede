package com.cyvotia.authentication.interfaces;

/**
 * Any{@link RestServiceBase} interested in updates regarding the session life cycle of the currently authenticated user
 * should subscribe to updates from this protocol.
 * notifications apply to both anonymous as well as authenticated users </br>
 *
 * when notifications get raised the service is required to </br>
 * 1) flush and halt all ongoing operations. </br>
 * 2) reset all business data of the former user </br>
 * 3) re-initialise the service to a vanilla state ready for either an authenticated to be logged in or an anonymous to login </br>
 */
public interface SessionLifeTimeListener {

	/**
	 * may be invoked when an anonymous user or a registered user is going to start a session
	 */
	void onLoggedInSessionStarted();

	/**
	 * may be invoked when anonymous session of an authenticated user is ended
	 */
	void onLoggedInSessionEnded();

}
