/*
 * Wraps one m_2 delegate and exposes only the classes that are both requested and known to it.
 * Per-class calls first pass checkAllowed, which throws for any other class, then forward
 * unchanged to the delegate; c filters the delegate's schema map by the same set.
 */
package realmmodule;

import com.lokalise.sdk.local_db.GlobalConfig;

import io.realm.H_2;
import io.realm.J_2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.m_2;
import io.realm.internal.n_2;
import io.realm.z_2;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilteredRealmModule extends m_2 {
    public final m_2 delegate;
    public final Set<Class<? extends H_2>> allowedClasses;

    /**
     * The allowed set is the intersection of the requested classes with the delegate's class set;
     * a null delegate leaves it empty, so every checked call then throws before the delegate is
     * touched.
     */
    public FilteredRealmModule(m_2 m_2Var, HashSet hashSet) {
        this.delegate = m_2Var;
        HashSet hashSet2 = new HashSet();
        if (m_2Var != null) {
            Set<Class<? extends H_2>> e = m_2Var.e();
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                Class cls = (Class) it.next();
                if (e.contains(cls)) {
                    hashSet2.add(cls);
                }
            }
        }
        this.allowedClasses = DesugarCollections.unmodifiableSet(hashSet2);
    }

    public final void checkAllowed(Class<? extends H_2> cls) {
        if (!this.allowedClasses.contains(cls)) {
            throw new IllegalArgumentException(cls.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override // io.realm.internal.m_2
    public final c_2 a(Class<? extends H_2> cls, OsSchemaInfo osSchemaInfo) {
        checkAllowed(cls);
        return this.delegate.a(cls, osSchemaInfo);
    }

    @Override // io.realm.internal.m_2
    public final <T extends H_2> Class<T> b(String str) {
        // Forwards to the delegate without consulting the allowed set.
        return (Class<T>) this.delegate.b(str);
    }

    @Override // io.realm.internal.m_2
    public final HashMap c() {
        HashMap hashMap = new HashMap();
        // Entries whose class key is outside the allowed set are dropped; the result is a new map
        // on each call.
        for (Map.Entry entry : (Set<Map.Entry>) this.delegate.c().entrySet()) {
            if (this.allowedClasses.contains(entry.getKey())) {
                hashMap.put((Class) entry.getKey(), (OsObjectSchemaInfo) entry.getValue());
            }
        }
        return hashMap;
    }

    @Override // io.realm.internal.m_2
    public final Set<Class<? extends H_2>> e() {
        return this.allowedClasses;
    }

    @Override // io.realm.internal.m_2
    public final String f(Class<? extends H_2> cls) {
        checkAllowed(cls);
        return this.delegate.f(Util.a(cls));
    }

    @Override // io.realm.internal.m_2
    public final long g(z_2 z_2Var, GlobalConfig globalConfig, HashMap hashMap) {
        // The check uses the normalized runtime class of the passed object, not a class supplied
        // by the caller.
        checkAllowed(Util.a(globalConfig.getClass()));
        return this.delegate.g(z_2Var, globalConfig, hashMap);
    }

    @Override // io.realm.internal.m_2
    public final long h(z_2 z_2Var, J_2 j_2, HashMap hashMap) {
        checkAllowed(Util.a(j_2.getClass()));
        return this.delegate.h(z_2Var, j_2, hashMap);
    }

    @Override // io.realm.internal.m_2
    public final void i(z_2 z_2Var, ArrayList arrayList) {
        // Only the first list element's class is checked and later elements are not; an empty list
        // makes next() throw NoSuchElementException.
        checkAllowed(Util.a(((H_2) arrayList.iterator().next()).getClass()));
        this.delegate.i(z_2Var, arrayList);
    }

    @Override // io.realm.internal.m_2
    public final H_2 j(Class cls, io.realm.a_2 a_2Var, n_2 n_2Var, c_2 c_2Var, List list) {
        checkAllowed(cls);
        return this.delegate.j(cls, a_2Var, n_2Var, c_2Var, list);
    }

    @Override // io.realm.internal.m_2
    public final boolean k() {
        // A null delegate yields true; otherwise the delegate's answer is returned as is.
        m_2 m_2Var = this.delegate;
        if (m_2Var == null) {
            return true;
        }
        return m_2Var.k();
    }
}
