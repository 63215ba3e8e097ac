/*
 * Loads the current member from MembersService and keeps it in a volatile field that any thread
 * can read. fetchMember and refreshMember both hand their work to workExecutor, and refresh first
 * evicts every cached Members entry. fetchFromApi turns an empty body, a missing member or an
 * XlException into MemberFetchException, which is logged and then reported through onError. A
 * success stores the member and passes it to onMember. Both callbacks are posted on
 * callbackExecutor, so callers receive results there rather than on the work thread.
 */
package app.members;

import java.util.concurrent.Executor;

import app.cache.Cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger;

import net.jalvivia.android.api.xl.XlException;
import net.jalvivia.android.api.xl.models.apixl.members.Member;
import net.jalvivia.android.api.xl.models.apixl.members.Members;
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture;
import net.jalvivia.android.api.xl.services.MembersService;

import api.response.Response2;


public class MemberMeManager {

    /**
     * This class only calls evictAll on this cache, and only during refresh.
     */
    public final Cache<Members> membersSource;

    public final MembersService api;

    public final Executor workExecutor;
    public final Executor callbackExecutor;

    /**
     * Starts null and is written by work tasks, setMember and clearMember; volatile makes each
     * write visible to readers on other threads without locking.
     */
    public volatile Member member;

    /**
     * Both methods run on callbackExecutor; onError receives no cause because the error is only
     * logged.
     */
    public interface MemberCallback {
        void onMember(@Nullable Member member);
        void onError();

    }

    public MemberMeManager(MembersService api,
                           Cache<Members> membersSource,
                           Executor workExecutor,
                           Executor callbackExecutor) {
        this.api = api;
        this.membersSource = membersSource;
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    public void fetchMember(@NonNull MemberCallback callback) {
        workExecutor.execute(() -> doFetchMember(callback));
    }

    public void refreshMember(@NonNull MemberCallback callback) {
        workExecutor.execute(() -> doRefreshMember(callback));
    }

    public void clearMember() {
        setMember(null);
    }

    @Nullable
    public Member getMember() {
        return member;
    }

    private void doFetchMember(MemberCallback callback) {
        // The field is assigned before delivery is posted, so getMember already returns the new
        // member when onMember runs; on failure the previous member stays in place.
        try {
            Member me = fetchFromApi();
            this.member = me;
            deliverResult(callback, me);
        } catch (MemberFetchException e) {
            reportFailure(callback, e);
        }
    }

    private void doRefreshMember(MemberCallback callback) {
        try {
            // Eviction runs first and is not undone if the fetch that follows fails.
            membersSource.evictAll();
            Member me = fetchFromApi();
            this.member = me;
            deliverResult(callback, me);
        } catch (MemberFetchException e) {
            reportFailure(callback, e);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final Member fetchFromApi() throws MemberFetchException {
        try {
            Response2<Members> response = this.api.getMembers();

            Members responseBody = response.body;
            if (responseBody == null) {
                throw new MemberFetchException("empty body", response.cause);
            }
            // The body's getMembers yields a single Member here, and a null result is treated as a
            // failure.
            net.jalvivia.android.api.xl.models.apixl.members.Member me = responseBody.getMembers();
            if (me == null) {
                throw new MemberFetchException("no member in response", response.cause);
            }
            return me;
        } catch (XlException e) {
            throw new MemberFetchException("network error", e);
        }
    }

    /**
     * True unless the stored member has a non-empty picture list whose first entry is non-null and
     * marked main; for example, a first picture that is not main still gives true.
     */
    public boolean isMissingPicture() {
        Member current = this.member;
        if (current != null && current.getPictures() != null && !current.getPictures().isEmpty()) {
            Picture picture = current.getPictures().get(0);
            if (picture != null && picture.isMain()) {
                return false;
            }
        }

        return true;
    }

    /**
     * True only when the first picture exists, is main and is not valid; any other case, including
     * no member, gives false, so a valid main picture is neither missing nor pending.
     */
    public boolean isPendingPicture() {
        Member current = this.member;
        if (current != null && current.getPictures() != null && !current.getPictures().isEmpty() && current.getPictures().get(0) != null) {
            Picture picture = current.getPictures().get(0);
            if (picture != null && picture.isMain()) {
                return !picture.isValid();
            }
        }

        return false;
    }

    /**
     * Logs under the MemberMeManager tag on the current thread, then posts onError to
     * callbackExecutor.
     */
    public final void reportFailure(MemberCallback callback, Throwable e) {
        Logger.instance.tag("MemberMeManager").error(e);
        callbackExecutor.execute(callback::onError);
    }

    public final void deliverResult(MemberCallback callback, @Nullable Member member) {
        callbackExecutor.execute(() -> callback.onMember(member));
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public static class MemberFetchException extends Throwable {
        public MemberFetchException(String message, Throwable throwable) {
            super(message, throwable);
        }
    }

}
