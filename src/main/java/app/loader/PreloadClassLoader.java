/*
 * Class loader that answers lookups for a fixed set of classes from a name-keyed table filled once
 * at class initialization, and otherwise uses normal parent-first delegation. The parent is the
 * thread context loader when that loader can see r.a_2, else the loader of r.a_2 itself. Classes
 * defined from raw bytes all get the protection domain captured when this class initialized.
 */
package app.loader;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.util.HashMap;
import java.util.Map;

import r.n_2;

import v.s_2;

import w.a1_2;
import w.b1_2;
import w.c1_2;
import w.d1_2;
import w.e1_2;
import w.h0_2;
import w.j0_2;
import w.j1_2;
import w.k0_2;
import w.l0_2;
import w.q0_2;
import w.s0_2;
import w.t_2;
import w.u_2;
import w.v0_2;
import w.w0_2;
import w.y0_2;
import w.z0_2;

public class PreloadClassLoader extends ClassLoader {

    /**
     * Filled by the static initializer below, keyed by Class.getName, and shared by every instance
     * of this loader.
     */
    public static Map<String, Class<?>> classesByName = new HashMap<String, Class<?>>();
    public static ProtectionDomain protectionDomain;
    static {
    // Fetched inside a privileged action so the permission check stops at this class rather than
    // at its callers; reused by defineClassFromBytes.
    protectionDomain = (ProtectionDomain)AccessController.doPrivileged(new PrivilegedAction() {
        public Object run() {
          return PreloadClassLoader.class.getProtectionDomain();
          }
      });
    }

    static {
		Class[] classes = new Class[]{
			r.a_2.class,
			r.e_2.class,
			r.b_2.class,
			r.g_2.class,
			r.c_2.class,
			r.d_2.class,
			r.h_2.class,
			r.i_2.class,
			r.j_2.class,
			r.l_2.class,
			n_2.class,
			d0.e_2.class,
			d0.l_2.class,
			d0.f_2.class,
			d0.g_2.class,
			d0.i_2.class,
			d0.h_2.class,
			s0_2.class,
			j0_2.class,
			c1_2.class,
			z0_2.class,
			h0_2.class,
			d1_2.class,
			b1_2.class,
			l0_2.class,
			k0_2.class,
			u_2.class,
			w.c_2.class,
			w.k_2.class,
			q0_2.class,
			v0_2.class,
			w0_2.class,
			j1_2.class,
			e1_2.class,
			t_2.class,
			y0_2.class,
			a1_2.class,
			v.n_2.class,
			u.j_2.class,
			u.b_2.class,
			u.d_2.class,
			u.e_2.class,
			u.i_2.class,
			u.h_2.class,
			u.k_2.class,
			u.c_2.class,
			u.g_2.class,
			u.f_2.class,
			v.d_2.class,
			s_2.class,
			v.i_2.class,
			v.h_2.class,
			v.j_2.class,
			w.j_2.class,
			v.k_2.class,
			v.f_2.class
		};
		// Each literal above is already loaded by the time it is stored, so the table hands back
		// those exact Class objects.
		for (int i = 0; i < classes.length; i++) {
			Class clazz = classes[i];
			classesByName.put(clazz.getName(), clazz);
		}
	}

	public static ClassLoader resolveParentLoader() {
		ClassLoader tccl = Thread.currentThread().getContextClassLoader();
		if (tccl != null) {
			try {
				// Probes whether the context loader can see r.a_2; if not, the loader of r.a_2 is
				// used, which is certain to see it.
				tccl.loadClass(r.a_2.class.getName());
				return tccl;
			} catch (ClassNotFoundException localClassNotFoundException) {
			}
		}
		return r.a_2.class.getClassLoader();
	}

	public PreloadClassLoader() {
		super(resolveParentLoader());
	}

	public PreloadClassLoader(ClassLoader parent) {
		super(parent);
	}

	public boolean isForeignClass(Class<?> clazz) {
		ClassLoader loader = clazz.getClassLoader();
		// A null loader is the bootstrap loader, so bootstrap classes are never foreign.
		if (loader == null) {
			return false;
		}
		ClassLoader p = this;
		// Walks from this loader up through its parents. Example: a class from the parent returns
		// false, one from an unrelated sibling loader returns true.
		while (p != null) {
			if (p == loader) {
				return false;
			}
			p = p.getParent();
		}
		return true;
	}

	@Override
	public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		Class clazz;
		// Table hits skip parent delegation and the resolve flag, so a listed name always yields
		// the preloaded class.
		if ((clazz = (Class)classesByName.get(name)) != null) {
			return clazz;
		}

		try {
			// Unlisted names go through standard delegation; findClass is not overridden here, so
			// names no parent knows end in ClassNotFoundException.
			clazz = super.loadClass(name, resolve);
		} catch (ClassNotFoundException ex) {
			throw ex;
		}

		return clazz;
	}

	/**
	 * Defined classes are not added to the table; later loadClass calls still find them through
	 * the already-loaded check in the superclass.
	 */
	public Class<?> defineClassFromBytes(String name, byte[] classData, int offset, int length) throws ClassFormatError {
		return defineClass(name, classData, offset, length, protectionDomain);
	}
}
