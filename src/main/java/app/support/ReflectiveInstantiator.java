/*
 * Works in one of two modes fixed by the constructor, reusing the same three fields for unrelated
 * values. The Class constructor looks up ObjectStreamClass's private newInstance and
 * getConstructorId methods and makes them accessible. It stores them with Object's constructor id
 * for newInstance() to use, and any lookup failure is rethrown as un.a_2. The provider constructor
 * only stores three providers, which get() resolves into a new PackageInstaller on each call.
 */
package app.support;

import common.CoreSettings;
import inject.Provider;
import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds either the reflective handles used to instantiate a class without calling its constructor,
 * or three providers used to build a {@link PackageInstaller}, depending on the constructor used.
 */
public final class ReflectiveInstantiator implements Provider, vn.a_2 {

    public final Object targetClass;
    public final Object newInstanceMethod;
    public final Object constructorId;

    public ReflectiveInstantiator(Class clazz) {
        this.targetClass = clazz;
        Method newInstance;
        try {
            newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, long.class);
            newInstance.setAccessible(true);
        } catch (RuntimeException e) {
            throw new un.a_2(e);
        } catch (NoSuchMethodException e) {
            throw new un.a_2(e);
        }
        this.newInstanceMethod = newInstance;
        Long objectConstructorId;
        try {
            Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            declaredMethod.setAccessible(true);
            // Passing Object.class asks for the id of Object's constructor, which newInstance()
            // later passes along with the target class.
            objectConstructorId = (Long) declaredMethod.invoke(null, Object.class);
        } catch (RuntimeException e) {
            throw new un.a_2(e);
        } catch (NoSuchMethodException e) {
            throw new un.a_2(e);
        } catch (IllegalAccessException e) {
            throw new un.a_2(e);
        } catch (InvocationTargetException e) {
            throw new un.a_2(e);
        }
        this.constructorId = objectConstructorId;
    }

    public ReflectiveInstantiator(Provider provider, Provider provider2, Provider provider3) {
        this.targetClass = provider;
        this.newInstanceMethod = provider2;
        this.constructorId = provider3;
    }

    @Override
    public final Object get() {
        final Object featureConfig = ((Provider) this.targetClass).get();
        final Object versionCache = ((Provider) this.newInstanceMethod).get();
        // The three providers are resolved in this order on every call, and nothing is cached
        // between calls.
        final CoreSettings settings = (CoreSettings) ((Provider) this.constructorId).get();
        return new PackageInstaller((FeatureConfig) featureConfig, (AppVersionCache) versionCache, settings);
    }

    @Override
    public final Object newInstance() {
        try {
            // Any failure from invoke or the cast, including an exception thrown inside the
            // invoked method, is rethrown wrapped in un.a_2.
            return ((Class) this.targetClass).cast(((Method) this.newInstanceMethod).invoke(null, (Class) this.targetClass, (Long) this.constructorId));
        } catch (Exception e) {
            throw new un.a_2(e);
        }
    }
}
