/*
 * Continues after the installation ID and auth token tasks. If either did not succeed it returns
 * l_2.d with a y9.d_2 carrying that task's message; otherwise it passes the ID, the token's value
 * and the fetch time captured at construction to handler.a. A result with status 0 is handed to
 * fetchConfig on handler.e and continued with m_2 on handler.c, and any other status is returned
 * without touching the cache.
 */
package config.cache;

import java.util.Date;

import q9.k_2;

import w6.i_2;
import w6.l_2;

import y3.m_2;

/** Fetches once the installation ID and auth token tasks are done, caching the fetched configs when the status is 0. */
public final class FetchResponseContinuation implements w6.a_2 {
    public final Date fetchTime;
    public final com.google.firebase.remoteconfig.internal.a_2 handler;
    public final i_2 idTask;
    public final i_2 tokenTask;

    public FetchResponseContinuation(
            com.google.firebase.remoteconfig.internal.a_2 handler,
            i_2 idTask,
            i_2 tokenTask,
            Date fetchTime) {
        this.handler = handler;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.fetchTime = fetchTime;
    }

    @Override
    public final Object d(i_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 handler = this.handler;
        i_2 idTask = this.idTask;
        i_2 tokenTask = this.tokenTask;
        Date fetchTime = this.fetchTime;

        com.google.firebase.remoteconfig.internal.a_2.a_3 futureFetch;
        // The ID task is checked first, so if both tasks failed only the ID failure is reported.
        if (!idTask.o()) {
            return l_2.d(
                    new y9.d_2(
                            "Firebase Installations failed to get installation ID for fetch.",
                            idTask.j()));
        }
        if (!tokenTask.o()) {
            return l_2.d(
                    new y9.d_2(
                            "Firebase Installations failed to get installation auth token for fetch.",
                            tokenTask.j()));
        }
        String installationId = (String) idTask.k();
        String installationToken = ((k_2) tokenTask.k()).a();
        try {
            futureFetch = handler.a(installationId, installationToken , fetchTime);
        } catch (y9.e_2 ex) {
            // A y9.e_2 thrown by handler.a is returned through l_2.d rather than thrown out of d.
            return l_2.d(ex);
        }

        if (futureFetch.a != 0) {
            return l_2.e(futureFetch);
        }
        return handler.e
                .fetchConfig(futureFetch.b)
                .p(handler.c, new m_2(futureFetch, 2));
    }
}
