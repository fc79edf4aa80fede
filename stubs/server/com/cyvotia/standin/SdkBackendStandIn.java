/*
 * Every HTTP exchange enters serve, which records it as "METHOD /path", parses the body and hands
 * both to dispatch. Dispatch matches that string against the route regexes, public routes first,
 * and resolves the caller from the bearer token only once a user route has matched. A handler
 * returns a JSON element for a 200 answer or throws Failure, whose status and code serve writes
 * out; any other runtime error becomes a 400. Sign-up, login, refresh and several account calls
 * issue a fresh token pair through tokens, and a refresh token can be used only once.
 * Refer-a-friend jobs finish lazily: the first poll at or after their ready time runs their work.
 */
package com.cyvotia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SDK's backend (sign-in service, users, things, system configuration, in-app
 * messages, refer-a-friend), for the
 * start and the tests. It listens on loopback at the port of the base URL the app is configured
 * with (manifest meta-data com.cyvotia.ENVIRONMENT_URL), keeps every user, token and thing in
 * memory, issues tokens and checks them on each authenticated call. Errors go out as
 * {"errorCode", "message"} with the codes the SDK's resolvers read.
 */
public class SdkBackendStandIn {

    /**
     * Only reported to the client as expires_in. Access tokens never lapse on their own; only
     * expireAccessTokens ends them.
     */
    private static final int TOKEN_LIFETIME_SECONDS = 3600;
    /**
     * Delay between a job's creation and the first poll that completes it. For example, a job
     * polled 400 ms after creation is still InProgress and gets Retry-After 1.
     */
    private static final long RAF_JOB_MILLIS = 1000;

    /**
     * Compared with the body's appId on anonymous sign-up, sign-up, login and password reset.
     */
    private final String mApplicationId;
    private final HttpServer mServer;
    /**
     * Keyed by the user's random UUID id.
     */
    private final Map<String, User> mUsers = new ConcurrentHashMap<>();
    /**
     * Maps access token to user id. Old tokens are not removed when new ones are issued, so one
     * user can hold several valid tokens at once.
     */
    private final Map<String, String> mAccessTokens = new ConcurrentHashMap<>();
    /**
     * Maps refresh token to user id. The token is removed on use, so each refresh token works
     * once.
     */
    private final Map<String, String> mRefreshTokens = new ConcurrentHashMap<>();
    /**
     * Keyed by physicalId, so a physical id belongs to at most one user at a time.
     */
    private final Map<String, Thing> mThings = new ConcurrentHashMap<>();
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Insertion order is kept, so messages are served in the order they were added. Adding an id
     * again replaces the message in its original position.
     */
    private final Map<String, JsonObject> mInAppMessages = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /**
     * Jobs are never removed, so finished jobs stay pollable and keep being scanned by rafData.
     */
    private final Map<String, RafJob> mRafJobs = new ConcurrentHashMap<>();
    /** In-app messages stay off until switched on, as in a backend with no campaign. */
    private volatile boolean mInAppActivated = false;
    private volatile long mInAppPollingIntervalSeconds = 300;
    private volatile int mInAppMinSecondsBetweenInteractions = 0;
    /** The refer-a-friend program (programMetadata, altruisticProgramMetadata, generalMetadata); null: none active. */
    private volatile JsonObject mRafProgram;

    /**
     * A null email marks an anonymous user; userJson reports such a user as credentialsType
     * Anonymous.
     */
    private static class User {
        final String id = UUID.randomUUID().toString();
        String email, password, firstName, lastName, termsVersion;
        /**
         * Consent key mapped to "Accept" or "Reject". The map keeps the order in which keys were
         * first set.
         */
        final Map<String, String> consents = new LinkedHashMap<>();
        JsonObject customSettings = new JsonObject();
        JsonObject device;
        /**
         * Ids of in-app messages this user has marked displayed; GET /v4/inapp/messages leaves
         * them out.
         */
        final Set<String> displayedMessages = ConcurrentHashMap.newKeySet();
        /**
         * Null until a GenerateCoupon job has run for this user. While null, rafData reports
         * shouldGenerateCoupon true.
         */
        String referralCoupon;
        /**
         * Reward objects whose status goes from Available to Pending (on claim) to Claimed (when
         * the job runs).
         */
        final List<JsonObject> rewards = Collections.synchronizedList(new ArrayList<JsonObject>());
        final List<JsonObject> rewardCoupons = Collections.synchronizedList(new ArrayList<JsonObject>());
    }

    /** A refer-a-friend job: it does its work once it is polled at or after its ready time. */
    private static class RafJob {
        final String id = UUID.randomUUID().toString();
        final String type, userId;
        /**
         * Field initializers run in textual order, so createdAt is already set when readyAt is
         * computed from it.
         */
        final long createdAt = System.currentTimeMillis(), readyAt = createdAt + RAF_JOB_MILLIS;
        long updatedAt = createdAt;
        /**
         * Changed only by the jobs route, from InProgress to Success, together with updatedAt.
         */
        String status = "InProgress";
        /**
         * Run at most once, by the poll that finds the job ready.
         */
        final Runnable work;

        RafJob(String type, String userId, Runnable work) {
            this.type = type;
            this.userId = userId;
            this.work = work;
        }
    }

    private static class Thing {
        String userId, physicalId, firmware, model, name;
        JsonObject customSettings = new JsonObject();
        /**
         * Defaults to JSON null, so thingJson emits "status": null until a PUT sets it.
         */
        JsonElement status = JsonNull.INSTANCE;
    }

    /** Thrown by a handler to answer with an error status and body. */
    private static class Failure extends Exception {
        /**
         * HTTP status code that serve sends.
         */
        final int status;
        /**
         * Sent as errorCode in the error body.
         */
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /**
     * The matcher carries the path's capture groups. For public routes, user is null.
     */
    private interface Route {
        Object handle(Matcher path, JsonObject body, User user, HttpExchange exchange) throws Failure;
    }

    /**
     * Keys are regexes matched in insertion order against the whole "METHOD /path" string; the
     * first match wins.
     */
    private final Map<String, Route> mPublicRoutes = new LinkedHashMap<>();
    private final Map<String, Route> mUserRoutes = new LinkedHashMap<>();

    /**
     * @param baseUrl       the base URL the app is configured with; its port is the one listened on
     * @param applicationId the only application id sign-up and login accept
     */
    public SdkBackendStandIn(String baseUrl, String applicationId) throws IOException {
        mApplicationId = applicationId;
        // The port comes from the base URL. A URL without an explicit port gives -1, which
        // InetSocketAddress rejects with an IllegalArgumentException. A backlog of 0 leaves the
        // queue length to the system default.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(baseUrl).getPort()), 0);
        // One context catches every path; dispatch does the actual routing.
        mServer.createContext("/", this::serve);
        // Routes are registered in the constructor, so they are all in place before start can be
        // called.
        routes();
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges in progress to finish.
        mServer.stop(0);
    }

    /** Every request served so far, as "METHOD /path". */
    public List<String> requests() {
        // Returns a copy, so callers can iterate it while the server keeps appending.
        return new ArrayList<>(mRequests);
    }

    /** The in-app configuration every user gets: on or off, poll interval, seconds between two messages. */
    public void setInAppConfiguration(boolean activated, long pollingIntervalSeconds, int minSecondsBetweenInteractions) {
        // These values are read on each GET /v4/inapp/config/, so a change applies from the next
        // request onwards.
        mInAppActivated = activated;
        mInAppPollingIntervalSeconds = pollingIntervalSeconds;
        mInAppMinSecondsBetweenInteractions = minSecondsBetweenInteractions;
    }

    /** Adds an in-app message (JSON with id, trigger, presentation, report), served to each user until displayed. */
    public void addInAppMessage(String messageJson) {
        // A message without an id fails here with a NullPointerException, before anything is
        // stored.
        JsonObject message = new JsonParser().parse(messageJson).getAsJsonObject();
        mInAppMessages.put(message.get("id").getAsString(), message);
    }

    /** Sets the active refer-a-friend program (JSON: programMetadata, altruisticProgramMetadata, generalMetadata); null ends it. */
    public void setRafProgram(String programJson) {
        // The program is parsed once; rafData deep-copies it for each answer, so per-user edits
        // never touch this object.
        mRafProgram = programJson != null ? new JsonParser().parse(programJson).getAsJsonObject() : null;
    }

    /** Credits the user with an available reward, as when a friend used the user's referral coupon. */
    public void addRafReward(String userId, double value, String currencySymbol, String currencyCode) {
        JsonObject reward = new JsonObject();
        reward.addProperty("id", UUID.randomUUID().toString());
        reward.addProperty("status", "Available");
        reward.addProperty("value", value);
        reward.addProperty("currencySymbol", currencySymbol);
        reward.addProperty("currencyCode", currencyCode);
        // An unknown userId throws a NullPointerException here. Rewards are appended, so one user
        // can hold several.
        mUsers.get(userId).rewards.add(reward);
    }

    /** Ends every access token now, as when they expire; refresh tokens stay valid. */
    public void expireAccessTokens() {
        // Refresh tokens survive, so the client can obtain a new pair through POST /v4/auth/token.
        mAccessTokens.clear();
    }

    private void routes() {
        // Creates a user with no email and no password; consents are optional.
        mPublicRoutes.put("POST /v4/auth/signup/anonymous", (p, body, u, x) -> {
            checkApplicationId(body);
            User user = new User();
            putConsents(user, body);
            mUsers.put(user.id, user);
            return tokens(user.id);
        });
        mPublicRoutes.put("POST /v4/auth/signup", (p, body, u, x) -> {
            checkApplicationId(body);
            String email = requireString(body, "email");
            requireString(body, "password");
            if (findByEmail(email) != null)
                throw new Failure(409, "util.entityExists", "E-mail already signed up");
            User user = new User();
            user.email = email;
            // requireString has already checked this key, so get cannot return null here.
            user.password = body.get("password").getAsString();
            user.firstName = optString(body, "firstName");
            user.lastName = optString(body, "lastName");
            putConsents(user, body);
            mUsers.put(user.id, user);
            return tokens(user.id);
        });
        mPublicRoutes.put("POST /v4/auth/login", (p, body, u, x) -> {
            checkApplicationId(body);
            User user = findByEmail(requireString(body, "email"));
            // Anonymous users have a null email and are never found, so they cannot log in. The
            // password comparison is exact.
            if (user == null || !user.password.equals(optString(body, "password")))
                throw new Failure(401, "auth.unauthorized", "Wrong e-mail or password");
            return tokens(user.id);
        });
        mPublicRoutes.put("POST /v4/auth/token", (p, body, u, x) -> {
            // The refresh token is removed before the checks, so a second use of the same token
            // gets 401. Access tokens issued earlier stay valid.
            String userId = mRefreshTokens.remove(requireString(body, "refresh_token"));
            if (userId == null || !mUsers.containsKey(userId))
                throw new Failure(401, "auth.unauthorized", "Unknown refresh token");
            return tokens(userId);
        });
        mPublicRoutes.put("POST /v4/auth/logout", (p, body, u, x) -> {
            // Only the refresh token is dropped; access tokens keep working. An unknown token
            // still gets 200 with an empty body.
            mRefreshTokens.remove(requireString(body, "refresh_token"));
            return null;
        });
        mPublicRoutes.put("POST /v4/auth/resetPassword", (p, body, u, x) -> {
            checkApplicationId(body);
            // Nothing is sent; the call only validates appId and the presence of email.
            requireString(body, "email");
            return null;
        });
        mPublicRoutes.put("GET /v4/auth/passwordRules", (p, body, u, x) -> {
            JsonObject rule = new JsonObject();
            rule.addProperty("ruleType", "minimumLength");
            // Reports a minimum length of 6. Sign-up and password changes here do not apply this
            // rule.
            rule.addProperty("min", 6);
            JsonArray rules = new JsonArray();
            rules.add(rule);
            return rules;
        });
        mPublicRoutes.put("GET /v4/system/configuration", (p, body, u, x) -> {
            JsonObject terms = new JsonObject();
            terms.addProperty("version", "1");
            JsonObject config = new JsonObject();
            config.add("termsOfUse", terms);
            return config;
        });
        mPublicRoutes.put("GET /v4/system/appVersionStatus", (p, body, u, x) -> {
            String query = x.getRequestURI().getQuery();
            // Only checks that these substrings occur in the query; their values are not looked
            // at.
            if (query == null || !query.contains("version=") || !query.contains("platform="))
                throw new Failure(400, "util.invalidParameters", "version and platform are required");
            JsonObject status = new JsonObject();
            status.addProperty("versionStatus", "Ok");
            return status;
        });

        mUserRoutes.put("POST /v4/auth/approveTermsOfUse", (p, body, user, x) -> {
            user.termsVersion = requireString(body, "version");
            // termsVersion being set is what userJson reports as termsOfUseApproved.
            return tokens(user.id);
        });
        mUserRoutes.put("POST /v4/auth/consent", (p, body, user, x) -> {
            // Merges into the existing consents: keys in the body overwrite, other keys stay as
            // they were.
            putConsents(user, body);
            return tokens(user.id);
        });
        mUserRoutes.put("POST /v4/auth/consentRefused", (p, body, user, x) -> {
            // Only keys already present flip to Reject; consents never given stay absent.
            user.consents.replaceAll((key, value) -> "Reject");
            return null;
        });
        // The user keeps the same id, so things, tokens and rewards carry over to the e-mail
        // account.
        mUserRoutes.put("POST /v4/auth/elevateAnonymous", (p, body, user, x) -> {
            String email = requireString(body, "email");
            if (user.email != null)
                throw new Failure(400, "util.invalidParameters", "User is not anonymous");
            if (findByEmail(email) != null)
                throw new Failure(409, "util.entityExists", "E-mail already signed up");
            user.email = email;
            user.password = requireString(body, "password");
            user.firstName = optString(body, "firstName");
            user.lastName = optString(body, "lastName");
            return tokens(user.id);
        });
        mUserRoutes.put("POST /v4/auth/requestSendVerificationEmail", (p, body, user, x) -> {
            // No mail is sent; the answer only echoes the address on record.
            if (user.email == null)
                throw new Failure(400, "util.invalidParameters", "User has no e-mail");
            JsonObject sent = new JsonObject();
            sent.addProperty("email", user.email);
            return sent;
        });
        mUserRoutes.put("POST /v4/auth/changePassword", (p, body, user, x) -> {
            // An anonymous user has a null password, so this call always fails for one.
            if (user.password == null || !user.password.equals(optString(body, "oldPassword")))
                throw new Failure(400, "util.invalidParameters", "Wrong current password");
            user.password = requireString(body, "newPassword");
            return tokens(user.id);
        });
        mUserRoutes.put("GET /v4/users/me", (p, body, user, x) -> userJson(user));
        mUserRoutes.put("POST /v4/users/([^/]*)/settings", (p, body, user, x) -> {
            // A path id other than the caller's own gives 404. The id group may be empty because
            // it uses [^/]*.
            if (!user.id.equals(p.group(1)))
                throw new Failure(404, "util.entityNotFound", "No such user");
            if (body.has("customSettings") && body.get("customSettings").isJsonObject())
                user.customSettings = body.getAsJsonObject("customSettings");
            if (body.has("info") && body.get("info").isJsonObject()) {
                // When info is present, both names are overwritten; a missing key sets that name
                // to null.
                user.firstName = optString(body.getAsJsonObject("info"), "firstName");
                user.lastName = optString(body.getAsJsonObject("info"), "lastName");
            }
            return userJson(user);
        });
        mUserRoutes.put("PUT /v4/users/me/currentDevice", (p, body, user, x) -> {
            // The whole body is stored as the device, without any validation.
            user.device = body;
            return null;
        });
        mUserRoutes.put("GET /v4/things", (p, body, user, x) -> {
            JsonArray things = new JsonArray();
            // Scans all things and keeps the caller's own; the order follows the hash map, not
            // creation order.
            for (Thing thing : mThings.values())
                if (thing.userId.equals(user.id))
                    things.add(thingJson(thing));
            JsonObject answer = new JsonObject();
            answer.add("things", things);
            return answer;
        });
        mUserRoutes.put("POST /v4/things", (p, body, user, x) -> {
            String physicalId = requireString(body, "physicalId");
            Thing thing = mThings.get(physicalId);
            // A thing owned by another user blocks association. A repeat POST by the owner updates
            // the existing entry.
            if (thing != null && !thing.userId.equals(user.id))
                throw new Failure(409, "util.entityExists", "Thing is associated with another user");
            if (thing == null)
                thing = new Thing();
            thing.userId = user.id;
            thing.physicalId = physicalId;
            // Firmware and model are overwritten, to null if absent, while name, customSettings
            // and status are kept.
            thing.firmware = optString(body, "firmware");
            thing.model = optString(body, "model");
            mThings.put(physicalId, thing);
            return thingJson(thing);
        });
        mUserRoutes.put("GET /v4/things/canAssociate/([^/]+)", (p, body, user, x) -> {
            Thing thing = mThings.get(p.group(1));
            JsonObject answer = new JsonObject();
            // True when the id is unknown or already belongs to the caller.
            answer.addProperty("canAssociate", thing == null || thing.userId.equals(user.id));
            return answer;
        });
        // ownThing gives the same 404 for unknown and for foreign ids.
        mUserRoutes.put("GET /v4/things/([^/]+)", (p, body, user, x) -> thingJson(ownThing(user, p.group(1))));
        mUserRoutes.put("DELETE /v4/things/([^/]+)", (p, body, user, x) -> {
            mThings.remove(ownThing(user, p.group(1)).physicalId);
            return null;
        });
        mUserRoutes.put("PUT /v4/things/([^/]+)", (p, body, user, x) -> {
            Thing thing = ownThing(user, p.group(1));
            // Only keys present in the body change. An explicit JSON null for firmware or name
            // stores null; status takes any JSON value.
            if (body.has("customSettings") && body.get("customSettings").isJsonObject())
                thing.customSettings = body.getAsJsonObject("customSettings");
            if (body.has("firmware"))
                thing.firmware = optString(body, "firmware");
            if (body.has("name"))
                thing.name = optString(body, "name");
            if (body.has("status"))
                thing.status = body.get("status");
            return thingJson(thing);
        });
        inAppRoutes();
        rafRoutes();
    }

    private void inAppRoutes() {
        // The key ends in "/" and the query is not part of the matched string, so only the path
        // with a trailing slash reaches this route.
        mUserRoutes.put("GET /v4/inapp/config/", (p, body, user, x) -> {
            String query = x.getRequestURI().getQuery();
            if (query == null || !query.contains("osType=") || !query.contains("appVersion=") || !query.contains("sdkVersion="))
                throw new Failure(400, "util.invalidParameters", "osType, appVersion and sdkVersion are required");
            JsonObject policy = new JsonObject();
            policy.addProperty("_type", "TimeBased");
            policy.addProperty("minSecondsBetweenInteractions", mInAppMinSecondsBetweenInteractions);
            JsonObject config = new JsonObject();
            config.addProperty("activated", mInAppActivated);
            config.addProperty("pollingInterval", mInAppPollingIntervalSeconds);
            config.add("touchpointPolicy", policy);
            return config;
        });
        mUserRoutes.put("GET /v4/inapp/messages", (p, body, user, x) -> {
            JsonArray messages = new JsonArray();
            // Iterating a synchronizedMap view needs a lock on the map itself, or a concurrent
            // addInAppMessage could break the iteration.
            synchronized (mInAppMessages) {
                for (JsonObject message : mInAppMessages.values())
                    if (!user.displayedMessages.contains(message.get("id").getAsString()))
                        messages.add(message);
            }
            JsonObject answer = new JsonObject();
            answer.add("messages", messages);
            return answer;
        });
        mUserRoutes.put("POST /v4/inapp/messages/([^/]+)/displayed", (p, body, user, x) -> {
            // Only known ids can be marked. Marking the same message twice is harmless, since
            // displayedMessages is a set.
            if (!mInAppMessages.containsKey(p.group(1)))
                throw new Failure(404, "util.entityNotFound", "No such message");
            user.displayedMessages.add(p.group(1));
            return null;
        });
    }

    private void rafRoutes() {
        mUserRoutes.put("GET /v4/raf/referrers/me", (p, body, user, x) -> rafData(user));
        mUserRoutes.put("POST /v4/raf/referrers/me/coupons", (p, body, user, x) -> {
            // Called only for its 409 when no program is active; its answer is dropped.
            rafData(user);
            RafJob job = new RafJob("GenerateCoupon", user.id, () -> {
                // The job is idempotent: once a coupon exists, a later GenerateCoupon job succeeds
                // without changing it.
                if (user.referralCoupon == null)
                    user.referralCoupon = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            });
            mRafJobs.put(job.id, job);
            return jobJson(job);
        });
        mUserRoutes.put("POST /v4/raf/referrers/me/rewards/claim", (p, body, user, x) -> {
            rafData(user);
            List<JsonObject> claimed = new ArrayList<>();
            // A missing rewards array gives a NullPointerException, which serve turns into 400
            // util.invalidParameters.
            for (JsonElement id : body.getAsJsonArray("rewards")) {
                JsonObject reward = null;
                for (JsonObject r : user.rewards)
                    if (r.get("id").getAsString().equals(id.getAsString()))
                        reward = r;
                // Every id is validated before any status changes, so one bad id leaves all
                // rewards untouched.
                if (reward == null)
                    throw new Failure(404, "util.entityNotFound", "No such reward");
                if (!"Available".equals(reward.get("status").getAsString()))
                    throw new Failure(409, "util.entityExists", "Reward already claimed");
                claimed.add(reward);
            }
            if (claimed.isEmpty())
                throw new Failure(400, "util.invalidParameters", "rewards is required");
            // Rewards turn Pending at once; they become Claimed only when a poll runs the job.
            for (JsonObject reward : claimed)
                reward.addProperty("status", "Pending");
            RafJob job = new RafJob("GenerateReward", user.id, () -> {
                // The coupon's value is the sum of the claimed values: rewards worth 5.0 and 2.5
                // yield one coupon worth 7.5. Currency is taken from the first claimed reward.
                double sum = 0;
                for (JsonObject reward : claimed) {
                    reward.addProperty("status", "Claimed");
                    sum += reward.get("value").getAsDouble();
                }
                JsonObject coupon = new JsonObject();
                // The first 10 characters of a UUID are 8 hex digits, a hyphen and one more hex
                // digit.
                coupon.addProperty("code", UUID.randomUUID().toString().substring(0, 10).toUpperCase());
                coupon.addProperty("value", sum);
                coupon.add("currencySymbol", claimed.get(0).get("currencySymbol"));
                coupon.add("currencyCode", claimed.get(0).get("currencyCode"));
                user.rewardCoupons.add(coupon);
            });
            mRafJobs.put(job.id, job);
            return jobJson(job);
        });
        mUserRoutes.put("GET /v4/raf/jobs/([^/]+)", (p, body, user, x) -> {
            RafJob job = mRafJobs.get(p.group(1));
            // Another user's job gets the same 404 as an unknown id.
            if (job == null || !job.userId.equals(user.id))
                throw new Failure(404, "util.entityNotFound", "No such job");
            // Locking the job ensures that two simultaneous polls run its work only once.
            synchronized (job) {
                long now = System.currentTimeMillis();
                if ("InProgress".equals(job.status) && now >= job.readyAt) {
                    job.work.run();
                    job.status = "Success";
                    job.updatedAt = now;
                }
                if ("InProgress".equals(job.status))
                    x.getResponseHeaders().set("Retry-After", String.valueOf((job.readyAt - now + 999) / 1000));
            }
            JsonObject answer = new JsonObject();
            answer.add("job", jobJson(job));
            // Built after the job may have run, so a new coupon shows up in the same answer. If
            // the program has ended, this throws 409 even though the work has already run.
            answer.add("rafData", rafData(user));
            return answer;
        });
    }

    /** The user's view of the active program; 409 raf.noActiveProgram when there is none. */
    private JsonObject rafData(User user) throws Failure {
        // Read into a local once, so the null check and the copy see the same program even if
        // setRafProgram runs in between.
        JsonObject program = mRafProgram;
        if (program == null)
            throw new Failure(409, "raf.noActiveProgram", "No active refer-a-friend program");
        JsonObject answer = program.deepCopy();
        answer.addProperty("shouldGenerateCoupon", user.referralCoupon == null);
        if (answer.has("programMetadata")) {
            JsonObject metadata = answer.getAsJsonObject("programMetadata");
            // The invitation is shareable once it carries the user's referral coupon.
            String invitation = optString(metadata, "shareText");
            // With shareText "Join me" and coupon "AB12CD34", this gives "Join me AB12CD34";
            // without shareText, just the coupon. With no coupon yet, shareText becomes JSON null.
            metadata.addProperty("shareText", user.referralCoupon == null ? null : (invitation != null ? invitation + " " : "") + user.referralCoupon);
        }
        JsonArray rewards = new JsonArray(), coupons = new JsonArray(), pending = new JsonArray();
        // Iterating a synchronizedList needs a lock on the list itself.
        synchronized (user.rewards) {
            for (JsonObject reward : user.rewards)
                rewards.add(reward.deepCopy());
        }
        synchronized (user.rewardCoupons) {
            for (JsonObject coupon : user.rewardCoupons)
                coupons.add(coupon.deepCopy());
        }
        // A job past its ready time but never polled is still listed as pending, since only a poll
        // completes it.
        for (RafJob job : mRafJobs.values())
            if (job.userId.equals(user.id) && "InProgress".equals(job.status))
                pending.add(jobJson(job));
        answer.add("rewards", rewards);
        answer.add("rewardsCoupons", coupons);
        answer.add("pendingJobs", pending);
        return answer;
    }

    private static JsonObject jobJson(RafJob job) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", job.id);
        answer.addProperty("type", job.type);
        answer.addProperty("status", job.status);
        // Both times are epoch milliseconds.
        answer.addProperty("createdAt", job.createdAt);
        answer.addProperty("updatedAt", job.updatedAt);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        // The path is percent-decoded before matching, so an encoded "/" counts as a separator and
        // "+" turns into a space.
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        String request = exchange.getRequestMethod() + " " + path;
        // Recorded before dispatch, so failing and unknown requests appear in requests() too.
        mRequests.add(request);
        int status = 200;
        JsonElement answer;
        try {
            // An empty body parses to JSON null; malformed JSON throws a JsonSyntaxException,
            // which the RuntimeException branch answers with 400.
            JsonElement parsed = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            // Arrays, primitives and null become an empty object, so handlers can always call has
            // and get.
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Object result = dispatch(request, body, exchange);
            // A handler returning null or a non-JSON value leads to an empty 200 answer.
            answer = result instanceof JsonElement ? (JsonElement) result : null;
        } catch (Failure failure) {
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", failure.code);
            error.addProperty("message", failure.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", "util.invalidParameters");
            error.addProperty("message", String.valueOf(e.getMessage()));
            answer = error;
        }
        byte[] bytes = answer != null ? answer.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // In HttpServer, -1 means no body, whereas 0 would mean a chunked body of unknown length.
        exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Each pattern is compiled on every request, and matches() requires the whole "METHOD /path"
     * string to match.
     */
    private Object dispatch(String request, JsonObject body, HttpExchange exchange) throws Failure {
        for (Map.Entry<String, Route> route : mPublicRoutes.entrySet()) {
            Matcher matcher = Pattern.compile(route.getKey()).matcher(request);
            if (matcher.matches())
                return route.getValue().handle(matcher, body, null, exchange);
        }
        for (Map.Entry<String, Route> route : mUserRoutes.entrySet()) {
            Matcher matcher = Pattern.compile(route.getKey()).matcher(request);
            // authenticate runs only after a user route has matched, so an unknown path gets 404
            // even without a token, and a bad token gets 401 before the handler runs.
            if (matcher.matches())
                return route.getValue().handle(matcher, body, authenticate(exchange), exchange);
        }
        throw new Failure(404, "util.notFound", "No such endpoint: " + request);
    }

    private User authenticate(HttpExchange exchange) throws Failure {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        // The header must start with exactly "Bearer "; the token is the rest of the string.
        String userId = header != null && header.startsWith("Bearer ") ? mAccessTokens.get(header.substring(7)) : null;
        // A token that still maps to a vanished user also gives 401.
        User user = userId != null ? mUsers.get(userId) : null;
        if (user == null)
            throw new Failure(401, "auth.unauthorized", "Missing or unknown access token");
        return user;
    }

    /**
     * Each call adds a new pair without retiring the caller's earlier tokens.
     */
    private JsonObject tokens(String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        mAccessTokens.put(access, userId);
        mRefreshTokens.put(refresh, userId);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        token.addProperty("token_type", "Bearer");
        return token;
    }

    private void checkApplicationId(JsonObject body) throws Failure {
        // A missing or null appId becomes null, which never equals the configured id, so the
        // answer is 400.
        if (!mApplicationId.equals(optString(body, "appId")))
            throw new Failure(400, "auth.invalidApplicationId", "Unknown application id");
    }

    private static void putConsents(User user, JsonObject body) {
        if (body.has("consents") && body.get("consents").isJsonObject())
            for (Map.Entry<String, JsonElement> consent : body.getAsJsonObject("consents").entrySet())
                user.consents.put(consent.getKey(), consent.getValue().getAsBoolean() ? "Accept" : "Reject");
    }

    private User findByEmail(String email) {
        // Case-insensitive. Users with a null email never match, because equalsIgnoreCase(null) is
        // false.
        for (User user : mUsers.values())
            if (email.equalsIgnoreCase(user.email))
                return user;
        return null;
    }

    private Thing ownThing(User user, String physicalId) throws Failure {
        Thing thing = mThings.get(physicalId);
        if (thing == null || !thing.userId.equals(user.id))
            throw new Failure(404, "util.entityNotFound", "No such thing");
        return thing;
    }

    private static JsonObject userJson(User user) {
        JsonArray consents = new JsonArray();
        for (Map.Entry<String, String> consent : user.consents.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("key", consent.getKey());
            c.addProperty("value", consent.getValue());
            consents.add(c);
        }
        JsonObject status = new JsonObject();
        status.addProperty("termsOfUseApproved", user.termsVersion != null);
        status.add("consents", consents);
        status.addProperty("credentialsType", user.email == null ? "Anonymous" : "Email");
        // Nothing here ever verifies an address, so every e-mail user stays Pending.
        status.addProperty("emailVerificationStatus", user.email == null ? "Unset" : "Pending");
        JsonObject info = new JsonObject();
        info.addProperty("firstName", user.firstName);
        info.addProperty("lastName", user.lastName);
        JsonObject details = new JsonObject();
        details.addProperty("id", user.id);
        details.addProperty("email", user.email);
        details.add("info", info);
        JsonObject answer = new JsonObject();
        answer.add("customSettings", user.customSettings);
        answer.add("accountStatus", status);
        answer.add("userDetails", details);
        return answer;
    }

    private static JsonObject thingJson(Thing thing) {
        JsonObject answer = new JsonObject();
        answer.addProperty("physicalId", thing.physicalId);
        answer.addProperty("firmware", thing.firmware);
        answer.addProperty("model", thing.model);
        answer.addProperty("name", thing.name);
        answer.add("customSettings", thing.customSettings);
        answer.add("status", thing.status);
        return answer;
    }

    private static String requireString(JsonObject body, String key) throws Failure {
        String value = optString(body, key);
        // An empty string is rejected like an absent key.
        if (value == null || value.isEmpty())
            throw new Failure(400, "util.invalidParameters", key + " is required");
        return value;
    }

    private static String optString(JsonObject body, String key) {
        JsonElement value = body.get(key);
        // Absent keys and JSON null both give null. Numbers and booleans come back in their string
        // form, while objects and arrays throw.
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }
}
