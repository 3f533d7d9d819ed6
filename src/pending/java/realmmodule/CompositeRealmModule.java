/*
 * Merges several m_2 modules into one by recording which module owns each class and routing every
 * per-class call to that owner. The constructor builds two maps, name to class and class to owning
 * module, which the other methods only read. Calls given an object or list find the owner from its
 * runtime class, and c, e and k combine results across the owners.
 */
package realmmodule;

import com.lokalise.sdk.local_db.GlobalConfig;

import io.realm.H_2;
import io.realm.J_2;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.m_2;
import io.realm.internal.n_2;
import io.realm.z_2;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CompositeRealmModule extends m_2 {
    /**
     * Maps each name string returned by a module's f to its class; used to reject name clashes and
     * to resolve a class by name in b.
     */
    public final HashMap<String, Class<? extends H_2>> classByInternalName = new HashMap<>();
    /**
     * Read-only view of class to owning module; its keys are the class set this module reports
     * from e.
     */
    public final Map<Class<? extends H_2>, m_2> moduleByClass;

    public CompositeRealmModule(m_2... m_2VarArr) {
        HashMap hashMap = new HashMap();
        for (m_2 m_2Var : m_2VarArr) {
            Iterator<Class<? extends H_2>> it = m_2Var.e().iterator();
            while (it.hasNext()) {
                Class<? extends H_2> next = it.next();
                m_2Var.getClass();
                String f = m_2Var.f(Util.a(next));
                // A name seen before is allowed only for the same class; a different class with
                // that name aborts construction, naming both classes and their modules in the
                // message.
                Class<? extends H_2> cls = this.classByInternalName.get(f);
                if (cls != null && !cls.equals(next)) {
                    throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same internal name in Realm. The classes %s and %s are being included from the modules '%s' and '%s' and they share the same internal name '%s'.", cls, next, hashMap.get(cls), m_2Var, f));
                }
                // If the same class appears in two modules, the later module overwrites the
                // earlier and becomes its owner.
                hashMap.put(next, m_2Var);
                this.classByInternalName.put(f, next);
            }
        }
        this.moduleByClass = DesugarCollections.unmodifiableMap(hashMap);
    }

    /**
     * Normalizes the class through Util.a before lookup and throws RealmException naming the class
     * when no module owns it, so every routed call fails the same way for unknown classes.
     */
    public final m_2 getModuleFor(Class<? extends H_2> cls) {
        Class<? extends H_2> a = Util.a(cls);
        m_2 m_2Var = this.moduleByClass.get(a);
        if (m_2Var != null) {
            return m_2Var;
        }
        throw new RealmException(cls.getSimpleName() + " is not part of the schema for this Realm");
    }

    @Override // io.realm.internal.m_2
    public final c_2 a(Class<? extends H_2> cls, OsSchemaInfo osSchemaInfo) {
        return getModuleFor(cls).a(cls, osSchemaInfo);
    }

    @Override // io.realm.internal.m_2
    public final <T extends H_2> Class<T> b(String str) {
        return (Class<T>) getModuleFor(this.classByInternalName.get(str)).b(str);
    }

    @Override // io.realm.internal.m_2
    public final HashMap c() {
        HashMap hashMap = new HashMap();
        for (m_2 m_2Var : this.moduleByClass.values()) {
            hashMap.putAll(m_2Var.c());
        }
        return hashMap;
    }

    @Override // io.realm.internal.m_2
    public final Set<Class<? extends H_2>> e() {
        return this.moduleByClass.keySet();
    }

    @Override // io.realm.internal.m_2
    public final String f(Class<? extends H_2> cls) {
        return getModuleFor(cls).f(Util.a(cls));
    }

    @Override // io.realm.internal.m_2
    public final long g(z_2 z_2Var, GlobalConfig globalConfig, HashMap hashMap) {
        return getModuleFor(Util.a(globalConfig.getClass())).g(z_2Var, globalConfig, hashMap);
    }

    @Override // io.realm.internal.m_2
    public final long h(z_2 z_2Var, J_2 j_2, HashMap hashMap) {
        return getModuleFor(Util.a(j_2.getClass())).h(z_2Var, j_2, hashMap);
    }

    /**
     * The owner is taken from the first list element only, so the list must be non-empty; an empty
     * ArrayList makes next() throw NoSuchElementException.
     */
    @Override // io.realm.internal.m_2
    public final void i(z_2 z_2Var, ArrayList arrayList) {
        getModuleFor(Util.a(Util.a(((H_2) arrayList.iterator().next()).getClass()))).i(z_2Var, arrayList);
    }

    @Override // io.realm.internal.m_2
    public final H_2 j(Class cls, io.realm.a_2 a_2Var, n_2 n_2Var, c_2 c_2Var, List list) {
        return getModuleFor(cls).j(cls, a_2Var, n_2Var, c_2Var, list);
    }

    /**
     * Returns true only when every owning module returns true; with no modules the loop is skipped
     * and the result is true.
     */
    @Override // io.realm.internal.m_2
    public final boolean k() {
        for (Map.Entry<Class<? extends H_2>, m_2> entry : this.moduleByClass.entrySet()) {
            if (!entry.getValue().k()) {
                return false;
            }
        }
        return true;
    }
}
