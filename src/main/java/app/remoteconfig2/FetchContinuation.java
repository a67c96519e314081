/*
 * Uses three Object fields for two unrelated callbacks, and each callback casts them to the types
 * it needs, so the constructor arguments must match the callback that will be invoked. As a tree
 * visitor, b adds each visited um.i_2 element that the evaluator accepts against the root to the
 * shared collection, while a does nothing. As a task continuation, d decides whether freshly
 * fetched configs should be written to the activated cache.
 */
package app.remoteconfig2;

import java.util.Objects;

import um.m_2;

import w6.l_2;

public final class FetchContinuation implements wm.e_2, w6.a_2 {
    public final Object matcher;
    public final Object reference;
    public final Object collected;

    public FetchContinuation(Object matcher, Object reference, Object collected) {
        this.matcher = matcher;
        this.reference = reference;
        this.collected = collected;
    }

    @Override
    public void a(m_2 node, int depth) {
    }

    @Override
    public void b(m_2 node, int depth) {
        wm.d_2 evaluator = (wm.d_2) this.matcher;
        um.i_2 root = (um.i_2) this.reference;
        wm.c_2 elements = (wm.c_2) this.collected;
        if (node instanceof um.i_2) {
            um.i_2 element = (um.i_2) node;
            if (evaluator.a(root, element)) {
                elements.add(element);
            }
        }
    }

    @Override
    public Object d(w6.i_2 task) {
        RemoteConfigContext context = (RemoteConfigContext) this.matcher;
        w6.i_2 fetchedConfigs = (w6.i_2) this.reference;
        w6.i_2 getHandler = (w6.i_2) this.collected;
        Objects.requireNonNull(context);
        // The result is false unless fetchedConfigs.o() holds and its k() result is non-null.
        if (fetchedConfigs.o() && fetchedConfigs.k() != null) {
            z9.e_2 configContainer = (z9.e_2) fetchedConfigs.k();
            if (getHandler.o()) {
                z9.e_2 activeConfigsCache = (z9.e_2) getHandler.k();
                // Activation still happens when getHandler.o() is false or its result is null.
                // Only fetched and active containers whose c values are equal short-circuit to
                // false.
                boolean changed = true;
                if (activeConfigsCache != null) {
                    boolean differs = !(configContainer.c.equals(activeConfigsCache.c));
                    changed = differs;
                }
                // Nothing to activate when the fetched config equals the active one
                if (!changed) {
                    return l_2.e(Boolean.FALSE);
                }
            }
            // Writes the fetched container into the activated cache, then continues on the context
            // executor with a u0.b_2 built from the context.
            return context.activatedCache.c(configContainer).g(context.executor, new u0.b_2(context, 4));
        }
        return l_2.e(Boolean.FALSE);
    }
}
